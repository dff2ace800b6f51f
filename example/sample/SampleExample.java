/*
 * Runs SampleSesBean the way a page would. It registers two samples by reusing one SampleData,
 * finds the second by sample number to load it by list number, and changes its quantity. It then
 * lists all samples in sample-number order and prints what searchOrderSample returns for module
 * T0210.
 */
package sample;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Vector;

/** 示例：如页面一样使用 SampleSesBean（数据库为 stubs/ 中的 SQL Anywhere 替身） */
public class SampleExample {

	public static void main(String[] args) {
		SampleSesBean bean = new SampleSesBean();

		SampleData sd = new SampleData();
		sd.setProductNum("S001");
		sd.setCName("陶瓷杯");
		sd.setBarCode("6901234567890");
		sd.setinStockDate(Timestamp.valueOf("2026-12-01 00:00:00"));
		sd.setinStockQty(new BigDecimal("5"));
		sd.setPrice("2.00");
		sd.setStrWahnum("W01");
		System.out.println("登记 S001: " + bean.AddOneSample(sd));

		// Only number, name and bar code change here, so S002 keeps the date, quantity 5, price
		// 2.00 and warehouse W01 set for S001.
		sd.setProductNum("S002");
		sd.setCName("玻璃瓶");
		sd.setBarCode("6909876543210");
		System.out.println("登记 S002: " + bean.AddOneSample(sd));

		SampleData one = bean.getOneSample(((SampleData) bean.getSamples("where sp.c_productnum='S002'").get(0)).getListNo());
		one.setinStockQty(new BigDecimal("3"));
		System.out.println("修改 S002 数量为 3: " + bean.UpdateSample(one));

		Vector list = bean.getSamples("where 1=1 order by sp.c_productnum");
		for (Object o : list) {
			SampleData s = (SampleData) o;
			System.out.println("样品 " + s.getListNo() + " " + s.getProductNum() + " " + s.getCName() + " 库存 " + s.getinStockQty());
		}

		System.out.println(bean.searchOrderSample("DBA", "admin", "管理员", null, null, null, null, 0, 1, null, null, "T0210"));
	}
}
