/*
 * Adjusts the quantity and amount per warehouse and goods number in DBA.tbt_stock over the default
 * connection. renewalStock adds to the row and creates it if missing; updOneStock subtracts.
 */
package stockmanager;

import common.db.DBManipulation1;

import java.math.BigDecimal;

/** 库存：每个仓库、商品一行数量与金额 */
public class StockManagerBean {

	/** 入库：加上数量与金额，无库存记录时新建 */
	public void renewalStock(String wahnum, String goonum, String strBatch, String qty, String price,
			String amt, String remark, String flag, String strOther) throws Exception {
		DBManipulation1 dbOperator = new DBManipulation1("usr");
		try {
			// An update that touches no row means no stock row exists yet, so one is inserted; qty
			// 5 and amt 10 on an empty table give a row of 5 and 10.
			if (dbOperator.execUpdate("update DBA.tbt_stock set c_qty=c_qty+?,c_amt=c_amt+? where c_wahnum=? and c_goonum=?",
					new BigDecimal(qty), new BigDecimal(amt), wahnum, goonum) == 0) {
				dbOperator.execUpdate("insert into DBA.tbt_stock(c_wahnum,c_goonum,c_qty,c_amt) values(?,?,?,?)",
						wahnum, goonum, new BigDecimal(qty), new BigDecimal(amt));
			}
		} finally {
			dbOperator.disConnect();
		}
	}

	/** 冲回：减去数量与金额 */
	public void updOneStock(String wahnum, String goonum, String strBatch, String qty, String price,
			String amt, String remark, String flag, String strOther) throws Exception {
		DBManipulation1 dbOperator = new DBManipulation1("usr");
		try {
			// No row is created here, so if none matches nothing changes; qty and amt must be
			// numeric text for BigDecimal.
			dbOperator.execUpdate("update DBA.tbt_stock set c_qty=c_qty-?,c_amt=c_amt-? where c_wahnum=? and c_goonum=?",
					new BigDecimal(qty), new BigDecimal(amt), wahnum, goonum);
		} finally {
			dbOperator.disConnect();
		}
	}
}
