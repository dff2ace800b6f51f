/*
 * Reads a module's column settings from ta_modcolprp in the tenant's schema. Each row is returned
 * as its first 22 columns by position, and the connection is closed even when the query fails.
 */
package enterepknl;

import common.db.DBManipulation1;

import java.util.ArrayList;

/** 模块列属性 */
public class ModSesBean {

	/** 模块配置的各列属性，按 orderColumn 排序，每列一个 ArrayList（下标即 ta_modcolprp 的列序） */
	public ArrayList getColPrpViaModNum(String tenantID, String modnum, String orderColumn) throws Exception {
		DBManipulation1 dbOperator = new DBManipulation1("usr", tenantID);
		try {
			return dbOperator.execSQL("select * from ta_modcolprp where c_modnum=? order by " + orderColumn, 22, modnum);
		} finally {
			dbOperator.disConnect();
		}
	}
}
