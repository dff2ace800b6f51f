/*
 * Static string helpers that build SQL literals, escape and unescape XML, default blank values,
 * cut timestamps to dates and round decimals. For null input, every helper except nullToDefault
 * returns "".
 */
package common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** 字符串工具 */
public class Utils {

	/** 单引号加倍，以便放入 SQL 字符串 */
	public static String specialChar(String str) {
		return str == null ? "" : str.replace("'", "''");
	}

	/** 反斜杠加倍（SQL Anywhere 把字符串中的反斜杠当作转义） */
	public static String specialCharA(String str) {
		return str == null ? "" : str.replace("\\", "\\\\");
	}

	/** 可直接拼入 SQL 字符串的值 */
	public static String pasteStr(String str) {
		// Quotes are doubled first and backslashes second, so O'B\1 becomes O''B\1 and then
		// O''B\\1.
		return specialCharA(specialChar(str));
	}

	/** XML 特殊字符转为实体 */
	public static String specialCharForXml(String str) {
		if (str == null) return "";
		// & is replaced first so that the entities added afterwards are not escaped a second time.
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/** 实体还原为字符（specialCharForXml 的逆） */
	public static String specialReal(String str) {
		if (str == null) return "";
		// &amp; is undone last, so &amp;lt; yields &lt; rather than <.
		return str.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}

	/** 值为空时取默认值 */
	public static String nullToDefault(String value, String dflt) {
		return (value == null || value.trim().equals("")) ? dflt : value;
	}

	/** 时间戳取前 10 位（日期） */
	public static String emptyStrReturn10LengthTimestamp(String str) {
		if (str == null || str.trim().equals("")) return "";
		return str.length() > 10 ? str.substring(0, 10) : str;
	}

	/** 数值按 scale 位小数取舍，四舍五入（调用处 mode 均为 A） */
	public static String setScale(String value, int scale, String mode) {
		if (value == null || value.trim().equals("")) return "";
		// Rounds half up, so 3.456 at scale 2 gives 3.46; text that is not a number throws
		// NumberFormatException.
		return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}
}
