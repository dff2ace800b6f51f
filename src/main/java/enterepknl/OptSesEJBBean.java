/*
 * Looks up a system option in ta_optset or a user's own option in ta_usropt. Both go through
 * firstValue, which opens a connection in the tenant's schema, reads row one, column one, and
 * closes the connection.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.util.ArrayList;

/** 系统选项与用户设置 */
public class OptSesEJBBean {

	/** 系统选项值，无设置时为 null */
	public String getOptVal(String tenantID, String optnum) throws Exception {
		return firstValue(tenantID, "select c_optval from ta_optset where c_optnum=?", optnum);
	}

	/** 用户自己的设置，无设置时为 null */
	public String getOptUsrSet(String tenantID, String usrnum, String optnum) throws Exception {
		return firstValue(tenantID, "select c_optval from ta_usropt where c_usrnum=? and c_optnum=?", usrnum, optnum);
	}

	/** 查询结果第一行第一列的值，无值时为 null */
	static String firstValue(String tenantID, String strSQL, Object... params) throws Exception {
		DBManipulation1 dbOperator = new DBManipulation1("usr", tenantID);
		try {
			ArrayList al = dbOperator.execSQL(strSQL, 1, params);
			// An empty result and a SQL null both give null.
			if (al.size() == 0 || ((ArrayList) al.get(0)).get(0) == null)
				return null;
			return ((ArrayList) al.get(0)).get(0).toString();
		} finally {
			dbOperator.disConnect();
		}
	}
}
