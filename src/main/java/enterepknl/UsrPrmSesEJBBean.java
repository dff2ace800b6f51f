/*
 * Reads one permission column for a user on a module from DBA.ta_usrmodprm. It also lists active
 * users, those with c_actflg 'Y', together with their staff names.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.util.ArrayList;
import java.util.List;

/** 用户与模块权限 */
public class UsrPrmSesEJBBean {

	/** 用户在模块上的一项权限（column 为权限列名，如 c_dsp、c_del），无记录时为 "" */
	public String getOneModprm(String usrnum, String modnum, String column) throws Exception {
		// A null tenant keeps the default schema, which is why the table is qualified with DBA; a
		// missing row or a null value gives "".
		String value = OptSesEJBBean.firstValue(null,
				"select " + column + " from DBA.ta_usrmodprm where c_usrnum=? and c_modnum=?", usrnum, modnum);
		return value == null ? "" : value;
	}

	/** 有效用户：每人依次为用户号、用户名、职员号、职员名 */
	public List getUsrLstActive(String db) throws Exception {
		DBManipulation1 dbOperator = new DBManipulation1("usr", db);
		try {
			ArrayList al = dbOperator.execSQL("select usr.c_usrnum,usr.c_usrnam,usr.c_stfnum,stf.c_stfnam from ta_usr as usr"
					+ " left join ta_stfcod as stf on usr.c_stfnum=stf.c_stfnum where usr.c_actflg='Y'", 4);
			List usrLst = new ArrayList();
			for (int i = 0; i < al.size(); i++) {
				// Rows are flattened into one list with four entries per user; a user without a
				// matching staff row gets "" as the staff name.
				for (Object value : (ArrayList) al.get(i)) {
					usrLst.add(value == null ? "" : value.toString());
				}
			}
			return usrLst;
		} finally {
			dbOperator.disConnect();
		}
	}
}
