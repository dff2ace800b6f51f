/*
 * Writes one log line to standard error: the current timestamp, then level, user, tenant,
 * class.method and message, separated by spaces.
 */
package common.log;

import java.sql.Timestamp;

/** 日志：每条一行，写到标准错误 */
public class Logger {

	public void writeLog(String strLevel, String strUsr, String strTenant, String strClass,
			String strMethod, String strMsg) {
		System.err.println(new Timestamp(System.currentTimeMillis()) + " " + strLevel + " " + strUsr + " "
				+ strTenant + " " + strClass + "." + strMethod + ": " + strMsg);
	}
}
