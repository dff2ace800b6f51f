/*
 * Exercises SampleSesBean end to end against the database reached through DBManipulation1. Every
 * test starts from emptied tables, seeds users, permissions, options and lookups with raw SQL,
 * then drives the bean. Results are checked in tbt_samplelist_history and tbt_stock rows,
 * read-back SampleData, paged result vectors and maps, and grid XML. Helpers share one bean per
 * test: add registers a sample and returns its list number, and assertStock compares stock numbers
 * while ignoring scale.
 */
package sample;

import static org.junit.Assert.*;

import common.db.DBManipulation1;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.Element;
import org.junit.Before;
import org.junit.Test;

/** 样品登记各项业务，经 SampleSesBean 在 SQL Anywhere 替身上运行 */
public class SampleSesBeanTest {

	private SampleSesBean bean;

	@Before
	public void setUp() throws Exception {
		// Emptying these tables before each test keeps counts such as allCount and stock sums
		// independent of test order, and lets tests reinsert fixed keys such as C1, W1 and ST1.
		for (String t : new String[] { "tbt_samplelist", "tbt_samplelist_history", "tbt_stock", "ta_usr", "ta_usrmodprm",
				"ta_optset", "ta_usropt", "ta_stfcod", "tba_goocls", "tba_splcod", "tba_splconman", "tba_goocod", "tba_wahset" })
			sql("delete from DBA." + t);
		bean = new SampleSesBean();
	}

	/**
	 * Opens and closes its own connection per statement in the default schema, so seeding happens
	 * outside the bean.
	 */
	private static void sql(String strSQL, Object... params) throws Exception {
		DBManipulation1 db = new DBManipulation1("usr");
		try {
			db.execUpdate(strSQL, params);
		} finally {
			db.disConnect();
		}
	}

	private static List query(String strSQL, int n, Object... params) throws Exception {
		DBManipulation1 db = new DBManipulation1("usr");
		try {
			return db.execSQL(strSQL, n, params);
		} finally {
			db.disConnect();
		}
	}

	/**
	 * The name, bar code and system number derive from the sample number: S1 gives 样品S1, BS1 and
	 * GS1, stocked in warehouse W1.
	 */
	private static SampleData sample(String productnum, String qty, String price) {
		SampleData sd = new SampleData();
		sd.setProductNum(productnum);
		sd.setCName("样品" + productnum);
		sd.setBarCode("B" + productnum);
		sd.setSystemNum("G" + productnum);
		sd.setinStockDate(Timestamp.valueOf("2026-12-01 00:00:00"));
		sd.setinStockQty(new BigDecimal(qty));
		sd.setPrice(price);
		sd.setStrWahnum("W1");
		return sd;
	}

	/**
	 * AddOneSample must return 1, and getErrorMsg is shown on failure. The new row is then found
	 * by sample number with quotes doubled, so sample numbers must be unique within a test for
	 * get(0) to return it.
	 */
	private int add(SampleData sd) {
		assertEquals(bean.getErrorMsg(), 1, bean.AddOneSample(sd));
		return ((SampleData) bean.getSamples("where sp.c_productnum='" + sd.getProductNum().replace("'", "''") + "'").get(0)).getListNo();
	}

	/**
	 * compareTo is used instead of equals so that 10 matches 10.00; get(0) throws when no stock
	 * row exists.
	 */
	private static void assertStock(String wahnum, String goonum, String qty, String amt) throws Exception {
		List row = (List) query("select c_qty,c_amt from tbt_stock where c_wahnum=? and c_goonum=?", 2, wahnum, goonum).get(0);
		assertEquals(0, new BigDecimal(qty).compareTo((BigDecimal) row.get(0)));
		assertEquals(0, new BigDecimal(amt).compareTo((BigDecimal) row.get(1)));
	}

	/**
	 * Adds an active user tied to staff number stfnum. A non-null dsp also grants display and
	 * delete flags on module T0210, while null leaves no permission row.
	 */
	private static void user(String usrnum, String stfnum, String dsp, String del) throws Exception {
		sql("insert into ta_usr values(?,?,?,'Y')", usrnum, "用户" + usrnum, stfnum);
		if (dsp != null)
			sql("insert into ta_usrmodprm values(?,'T0210',?,?)", usrnum, dsp, del);
	}

	/**
	 * Renders page 1 of the T0210 search grid for usr in schema DBA with no filters, as text for
	 * substring checks.
	 */
	private String grid(String usr) {
		return bean.searchOrderSample("DBA", usr, "", null, null, null, null, 0, 1, null, null, "T0210").toString();
	}

	@Test
	public void registerWritesRowHistoryAndStock() throws Exception {
		// Registering quantity 5 at price 2.00 files an R history row keyed by the list number and
		// stocks 5 with amount 10.00 under system number GS1.
		int listno = add(sample("S1", "5", "2.00"));
		assertEquals(1, query("select 1 from tbt_samplelist_history where c_type='R' and c_oriseqno=? and c_goonum='GS1'", 1, listno).size());
		assertStock("W1", "GS1", "5", "10.00");
	}

	@Test
	public void registerWithoutPriceOrQuantityTakesZeroIn() throws Exception {
		// A null price counts as amount zero; a null quantity still writes history and stocks
		// zero.
		add(sample("S1", "5", null));
		assertStock("W1", "GS1", "5", "0");
		SampleData sd = sample("S2", "0", "2");
		sd.setinStockQty(null);
		int listno = add(sd);
		assertEquals(1, query("select 1 from tbt_samplelist_history where c_type='R' and c_oriseqno=?", 1, listno).size());
		assertStock("W1", "GS2", "0", "0");
	}

	@Test
	public void changeTakesOldStockBackAndNewStockIn() throws Exception {
		// Changing quantity from 5 to 3 and warehouse from W1 to W2 takes the old stock back,
		// leaving W1 at 0/0, and stocks 3 × 2.00 = 6.00 in W2; the history row follows the new
		// values.
		SampleData sd = bean.getOneSample(add(sample("S1", "5", "2.00")));
		sd.setinStockQty(new BigDecimal("3"));
		sd.setStrWahnum("W2");
		assertEquals(1, bean.UpdateSample(sd));
		assertStock("W1", "GS1", "0", "0");
		assertStock("W2", "GS1", "3", "6.00");
		List h = (List) query("select c_instockqty,c_wahnum from tbt_samplelist_history where c_oriseqno=?", 2, sd.getListNo()).get(0);
		assertEquals(0, new BigDecimal("3").compareTo((BigDecimal) h.get(0)));
		assertEquals("W2", h.get(1));
		// Clearing the price zeroes the amount. Repeating the same update must leave 3/0 again,
		// which shows each update takes the previous values back before adding the new ones.
		sd.setPrice("");
		assertEquals(1, bean.UpdateSample(sd));
		assertStock("W2", "GS1", "3", "0");
		assertEquals(1, bean.UpdateSample(sd));
		assertStock("W2", "GS1", "3", "0");
	}

	@Test
	public void noSystemNumberAndNoDateStockUnderSampleNumber() throws Exception {
		SampleData sd = sample("S1", "5", "2.00");
		sd.setSystemNum(null);
		sd.setinStockDate(null);
		SampleData one = bean.getOneSample(add(sd));
		assertEquals("", one.getSystemNum());
		assertEquals(1, query("select 1 from tbt_samplelist_history where c_type='R' and c_productnum='S1'", 1).size());
		assertStock("W1", "S1", "5", "10.00");
		one.setinStockQty(new BigDecimal("3"));
		assertEquals(1, bean.UpdateSample(one));
		assertStock("W1", "S1", "3", "6.00");
	}

	@Test
	public void readOneSample() throws Exception {
		// The class name reaches SampleData through class number C1 in tba_goocls.
		sql("insert into tba_goocls values('C1','杯类')");
		SampleData sd = sample("S1", "5", "2.00");
		sd.setClsnum("C1");
		SampleData one = bean.getOneSample(add(sd));
		assertEquals("S1", one.getProductNum());
		assertEquals("样品S1", one.getCName());
		assertEquals("杯类", one.getStrClsnam());
		assertEquals("2.00", one.getPrice());
		assertEquals(Timestamp.valueOf("2026-12-01 00:00:00"), one.getinStockDate());
		assertEquals(0, new BigDecimal("5").compareTo(one.getinStockQty()));
	}

	@Test
	public void listCountsStockFromHistory() throws Exception {
		add(sample("S1", "5", "2.00"));
		// Listed stock is derived from history: registered 5 minus the J row's 2 and the L row's 1
		// gives 2.
		sql("insert into tbt_samplelist_history(c_productnum,c_wahnum,c_type,c_qty) values('S1','W1','J',2),('S1','W1','L',1)");
		Vector vt = bean.getSamples("where 1=1");
		assertEquals(1, vt.size());
		assertEquals(0, new BigDecimal("2").compareTo(((SampleData) vt.get(0)).getinStockQty()));
	}

	@Test
	public void listByHelpTextAndClassPagedWithCount() throws Exception {
		sql("insert into tba_goocls values('C1','杯类')");
		for (String p : new String[] { "CUP1", "CUP2", "CUP3", "BOX1" }) {
			SampleData sd = sample(p, "1", "1");
			sd.setClsnum(p.startsWith("CUP") ? "C1" : "");
			add(sd);
		}
		HashMap hm = new HashMap();
		hm.put("hlpmrk", "cup");
		hm.put("pageCount", "2");
		hm.put("pageIndex", "2");
		// The map form returns the page's rows followed by the total count. "cup" matches CUP1 to
		// CUP3 regardless of case, so page 2 of size 2 holds one row and the vector is [row, 3].
		Vector vt = bean.getSamples(hm);
		assertEquals(2, vt.size());
		assertEquals(Integer.valueOf(3), vt.get(1));
		hm.put("hlpmrk", "");
		hm.put("clsnum", "C1");
		hm.put("pageIndex", "1");
		vt = bean.getSamples(hm);
		assertEquals(3, vt.size());
		assertEquals("杯类", ((SampleData) vt.get(0)).getStrClsnam());
		// Class root applies no class filter: 4 samples give two rows on page 1 plus the count at
		// index 2.
		hm.put("clsnum", "root");
		assertEquals(Integer.valueOf(4), bean.getSamples(hm).get(2));
		// Help text containing a quote matches nothing, which leaves only the count 0.
		hm.put("hlpmrk", "O'B");
		assertEquals(Arrays.asList(0), bean.getSamples(hm));
	}

	@Test
	public void userListSortedAndPaged() throws Exception {
		user("u1", "ST1", "T", "F");
		add(sample("S1", "1", "1"));
		add(sample("S2", "1", "1"));
		add(sample("S3", "1", "1"));
		// Sort flag "0" gives descending order here, so page 1 of size 2 holds S3 then S2; flag
		// "1" sorts ascending and leaves S3 alone on page 2.
		HashMap hm = bean.getSamples("c_productnum", "0", "", "u1", 2, 1);
		assertEquals("3", hm.get("allCount"));
		Vector vt = (Vector) hm.get("Record");
		assertEquals("S3", ((SampleData) vt.get(0)).getProductNum());
		assertEquals("S2", ((SampleData) vt.get(1)).getProductNum());
		assertEquals(1, ((Vector) bean.getSamples("c_productnum", "1", "", "u1", 2, 2).get("Record")).size());
		// Rows inserted directly with no staff fields still count for u1, who has display right:
		// 21 in all, so page 2 of size 20 holds one row.
		for (int i = 4; i <= 21; i++)
			sql("insert into tbt_samplelist(c_productnum) values(?)", "S" + i);
		hm = bean.getSamples("c_productnum", "1", "", "u1", 20, 2);
		assertEquals("21", hm.get("allCount"));
		assertEquals(1, ((Vector) hm.get("Record")).size());
	}

	@Test
	public void dspRightShowsAllElseOwnAndUnowned() throws Exception {
		user("u1", "ST1", null, null);
		user("u2", "ST9", "T", "F");
		SampleData own = sample("OWN", "1", "1");
		own.setInsamplePerson("ST1");
		SampleData other = sample("OTHER", "1", "1");
		other.setInsamplePerson("ST2");
		other.setStrOpername("ST2");
		add(own);
		add(other);
		add(sample("FREE", "1", "1"));
		// Without display right, u1 sees the sample of its own staff ST1 and the unowned one but
		// not OTHER; u2, with c_dsp T, sees all three.
		assertEquals("2", bean.getSamples(null, null, null, "u1", 10, 1).get("allCount"));
		assertEquals("3", bean.getSamples(null, null, null, "u2", 10, 1).get("allCount"));
		String[] cols = { "c_productnum" };
		// The column-list form returns each record as a list of the configured values, here just
		// the sample number in ascending order; the print data set applies the same visibility
		// filter.
		HashMap hm = bean.getSamples("c_productnum", "asc", "", "u1", 10, 1, new String[] { "tbt_samplelist" }, cols, new String[] { "str" });
		List rows = (List) hm.get("Record");
		assertEquals(2, rows.size());
		assertEquals("FREE", ((List) rows.get(0)).get(0));
		assertEquals("OWN", ((List) rows.get(1)).get(0));
		assertEquals(2, ((List) bean.getSamplesByPrint("DBA", "", "u1", "").get("Record")).size());
	}

	@Test
	public void configuredColumnsSortedAndPaged() throws Exception {
		user("u1", "ST1", "T", "F");
		add(sample("S1", "5", "2"));
		int listno = add(sample("S2", "7", "3.456"));
		HashMap hm = bean.getSamples("c_productnum", "desc", "", "u1", 1, 1, new String[] { "tbt_samplelist", "tbt_samplelist" },
				new String[] { "c_productnum", "c_price" }, new String[] { "str", "int" });
		assertEquals("2", hm.get("allCount"));
		// The int-typed price 3.456 comes back as 3.46, and each record ends with its list number
		// after the configured columns.
		assertEquals(Arrays.asList(Arrays.asList("S2", "3.46", listno)), hm.get("Record"));
	}

	@Test
	public void printDataSet() throws Exception {
		user("u1", "ST1", "T", "F");
		sql("insert into ta_stfcod values('ST1','张三')");
		sql("insert into tba_splcod values('P1','上海路1号')");
		sql("insert into tba_splconman values('P1','李四','139','021','022','Y'),('P1','王五','138','','','N')");
		sql("insert into tba_goocod(c_goonum,c_ex31) values('GS1','扩展31')");
		sql("insert into tba_wahset values('W1','一号库')");
		SampleData sd = sample("S1", "5", "2");
		sd.setSplNum("P1");
		sd.setStrOpername("ST1");
		sd.setInsamplePerson("ST1");
		sd.setFacePic("f.jpg");
		String listno = String.valueOf(add(sd));
		HashMap hm = bean.getSamplesByPrint("DBA", "", "u1", listno);
		assertEquals("1", hm.get("allCount"));
		List row = (List) ((List) hm.get("Record")).get(0);
		// Column names arrive as one comma-separated string in record order, so values are paired
		// by position; there are 80 of them.
		String[] cols = ((String) hm.get("columns")).split(",");
		assertEquals(80, cols.length);
		HashMap byName = new HashMap();
		for (int i = 0; i < cols.length; i++)
			byName.put(cols[i], row.get(i));
		// Picture names are prefixed with /enterdoc/Sample/, and an unset picture gives "".
		assertEquals("/enterdoc/Sample/f.jpg", byName.get("facepic"));
		assertEquals("", byName.get("custom1pic"));
		assertEquals("张三", byName.get("insamplepersonname"));
		assertEquals("张三", byName.get("opername"));
		assertEquals("上海路1号", byName.get("spladd"));
		// Of the supplier's two contact rows, the one flagged Y is reported.
		assertEquals("李四", byName.get("spcconnam"));
		assertEquals("扩展31", byName.get("gooex31"));
		assertEquals("一号库", byName.get("wahnam"));
	}

	@Test
	public void deleteSample() throws Exception {
		int listno = add(sample("S1", "5", "2"));
		bean.deleteOnesample(String.valueOf(listno));
		// A deleted sample reads back as an object with list number 0, not null.
		assertEquals(0, bean.getOneSample(listno).getListNo());
	}

	@Test
	public void pictures() throws Exception {
		String listno = String.valueOf(add(sample("S1", "5", "2")));
		bean.pudOnesampleImg(listno, "O'Brien.jpg");
		// A quote in the picture name is stored and read back unchanged; the record has five
		// picture slots, and the unset ones are empty.
		assertEquals("[[O'Brien.jpg, , , , ]]", bean.getOnesampleImg(listno).get("record").toString());
	}

	@Test
	public void sampleNumberWithQuoteAndBackslash() throws Exception {
		// A sample number holding a quote and a backslash must survive both escaping steps: stock
		// is keyed GO'B\1 and the number reads back unchanged. isExistSamplenum is given the
		// XML-escaped form with &apos;.
		int listno = add(sample("O'B\\1", "5", "2"));
		assertStock("W1", "GO'B\\1", "5", "10");
		assertEquals("O'B\\1", bean.getOneSample(listno).getProductNum());
		assertTrue(bean.isExistSamplenum("O&apos;B\\1"));
		assertFalse(bean.isExistSamplenum("OB1"));
	}

	@Test
	public void affixName() throws Exception {
		add(sample("S1", "5", "2"));
		// An unset affix reads as ""; the stored name is trimmed and keeps its quote.
		assertEquals("", bean.getComeSampleAffix("S1"));
		bean.updComeSampleAffix("S1", " O'B.pdf ");
		assertEquals("O'B.pdf", bean.getComeSampleAffix("S1"));
	}

	@Test
	public void givenBackAddsToListedStock() throws Exception {
		SampleData sd = sample("S1", "5", "2");
		add(sd);
		sd.setinStockQty(new BigDecimal("2"));
		sd.setCName("Men's cup");
		// Giving back quantity 2 adds to listed stock, 5 + 2 = 7; the quote in the name must not
		// break the update.
		bean.updSamplehistroy(sd);
		assertEquals(0, new BigDecimal("7").compareTo(((SampleData) bean.getSamples("where 1=1").get(0)).getinStockQty()));
	}

	@Test
	public void lentSamplesByBarcode() throws Exception {
		sql("insert into tba_wahset values('W1','一号库')");
		sql("insert into tbt_samplelist_history(c_productnum,c_goonam,c_barcode,c_wahnum,c_type,c_qty,c_bname,c_bdate)"
				+ " values('S1','杯','B1','W1','J',5,'ST1','2026-12-02 10:00:00')");
		SampleData back = sample("S1", "2", "2");
		back.setSystemNum("S1");
		back.setBarCode("B1");
		back.setStrOpername("ST1");
		// A J row lends 5 under bar code B1 and 2 come back, so getSample reports qty 3.00 with
		// the date part of the lend time, the borrower and the warehouse name; unknown bar code B2
		// gives no rows.
		bean.updSamplehistroy(back);
		Document doc = bean.getSample("DBA", "B1");
		assertEquals(1, doc.getRootElement().elements("row").size());
		Element row = doc.getRootElement().element("row");
		assertEquals("3.00", row.elementText("qty"));
		assertEquals("2026-12-02", row.elementText("bdate"));
		assertEquals("ST1", row.elementText("bname"));
		assertEquals("一号库", row.elementText("wahnam"));
		assertEquals(0, bean.getSample("DBA", "B2").getRootElement().elements("row").size());
	}

	@Test
	public void searchGrid() throws Exception {
		user("u1", "ST1", "T", "F");
		add(sample("S1", "5", "2"));
		String xml = grid("u1");
		// Defaults give page size 20 and Chinese headings. The sample-number cell carries
		// XML-escaped link markup, and quantity and price show two decimals.
		assertTrue(xml.contains("<item name=\"allCount\">1</item>"));
		assertTrue(xml.contains("<item name=\"pageCount\">20</item>"));
		assertTrue(xml.contains("<column id=\"c_productnum\" hideFlag=\"false\" type=\"ro\" sort=\"str\" width=\"100\">货号</column>"));
		assertTrue(xml.contains("&gt;S1&lt;/a&gt;</cell><cell>样品S1</cell><cell>BS1</cell><cell></cell><cell>2026-12-01</cell><cell>5.00</cell><cell>2.00</cell>"));
	}

	@Test
	public void gridLanguageAndDecimalsOptions() throws Exception {
		user("u1", "ST1", "T", "F");
		add(sample("S1", "5", "2"));
		sql("insert into ta_usropt values('u1','LANGUAGEFLG','en-us'),('u1','ROWPERDEFAULTPAG','7')");
		sql("insert into ta_optset values('ITEMPRICEDECDIGITS','3'),('ITEMQTYDECDIGITS','0')");
		// User options select English headings and a row setting, after which pageCount reads 5;
		// system options give prices three decimals and quantities none, so the cells read 5 and
		// 2.000.
		String xml = grid("u1");
		assertTrue(xml.contains(">Item No.</column>"));
		assertTrue(xml.contains(">Picture</column>"));
		assertFalse(xml.contains("货号"));
		assertTrue(xml.contains("<item name=\"pageCount\">5</item>"));
		assertTrue(xml.contains("<cell>5</cell><cell>2.000</cell>"));
	}

	@Test
	public void gridDeleteCellByRightOrOwner() throws Exception {
		user("u1", "ST1", "T", "F");
		user("u2", "ST9", "T", "T");
		SampleData other = sample("S1", "5", "2");
		other.setInsamplePerson("ST2");
		other.setStrOpername("ST2");
		add(other);
		// u1 has no delete right and is not the operator, so it gets the inactive del1 icon; u2,
		// with c_del T, gets a dodelete link.
		assertTrue(grid("u1").contains("del1.gif^删除]]>"));
		assertTrue(grid("u2").contains("del.gif^删除^^^dodelete("));
		// Making u1's staff ST1 the operator grants u1 the delete link through ownership.
		sql("update tbt_samplelist set c_opername='ST1'");
		assertTrue(grid("u1").contains("del.gif^删除^^^dodelete("));
	}
}
