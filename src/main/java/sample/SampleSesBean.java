/*
 * Manages sample records in tbt_samplelist and their movement rows in tbt_samplelist_history. It
 * registers, edits, deletes, looks up and lists samples, and builds XML for a grid page and for
 * outstanding loaned quantities. Database work opens a fresh DBManipulation1 connection per call
 * and closes it in a finally block, so no connection is held between calls. Adding or editing a
 * sample also writes or rewrites a history row and adjusts stock through the shared
 * StockManagerBean; an edit first books the old quantities back before the new ones are applied.
 * Listing methods ask UsrPrmSesEJBBean for a display flag that, when absent, narrows rows to the
 * current user's own samples, and searchOrderSample layers column metadata and display options on
 * top of the paged list.
 */
package sample;

import common.db.DBManipulation1;
import common.log.Logger;
import common.utils.Utils;

import enterepknl.ModSesBean;
import enterepknl.OptSesEJBBean;
import enterepknl.UsrPrmSesEJBBean;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.EJBException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import codset.ExceptionHandle;

import stockmanager.StockManagerBean;

/**
 * Holds one StockManagerBean and three helper beans created in the constructor and reused by every
 * call on the instance. strErrorMsg is also per instance, so callers sharing one instance share
 * the last error text.
 */
public class SampleSesBean {

	/**
	 * Shared static logger used by the constructor and by the methods that rethrow as
	 * EJBException; methods that only record an error print to standard output instead.
	 */
	static Logger log = new Logger();
	
	/**
	 * Result codes returned by AddOneSample and UpdateSample: SUCCESS when every step finished,
	 * FAILURE when any step threw.
	 */
	private static final int SUCCESS = 1;
	private static final int FAILURE = -1;
	private static final int NO_ACTION = 0;

	/**
	 * Message of the most recent caught exception. It is only assigned in catch blocks and is not
	 * cleared by a later successful call, so read it right after a call that reported failure.
	 */
	private String strErrorMsg = null; // 错误信息
	/**
	 * Reads per-user display options and tenant precision settings in searchOrderSample.
	 */
	OptSesEJBBean optSesEJB = null;
	/**
	 * Supplies permission flags and the active user list; the listing methods create their own
	 * local UsrPrmSesEJBBean, which hides this field inside them.
	 */
	UsrPrmSesEJBBean usrPrmSesEJB= null;
	/**
	 * Provides the column metadata that drives the grid layout in searchOrderSample.
	 */
	ModSesBean modSes= null;

	/**
	 * Applies stock changes when a sample is added or edited.
	 */
	private StockManagerBean stock=null;
	/** 新建 SampleSesBean */
	public SampleSesBean() {
        // All four collaborators are built eagerly; any failure is logged and turned into an
        // EJBException, so no half-built instance is returned.
        try{
            stock =new StockManagerBean();
            optSesEJB = new OptSesEJBBean();
            usrPrmSesEJB= new UsrPrmSesEJBBean();
            modSes= new ModSesBean();
        }catch(Exception ex){
            log.writeLog("ERROR","","","SampleSesBean","ejbCreate",
			"SampleSesBean--->ejbCreate():加载异常--->" + ex.getMessage());
            throw new EJBException(ex.getMessage());
        }
	}

	/**
	 * Lifecycle callbacks with empty bodies; the collaborators built in the constructor are kept
	 * as they are.
	 */
	public void ejbRemove() throws EJBException, RemoteException {

	}

	public void ejbActivate() throws EJBException, RemoteException {

	}

	public void ejbPassivate() throws EJBException, RemoteException {

	}

	/** 设置错误信息 */
	private void setErrorMsg(String inStrErrorMsg) {
		strErrorMsg = inStrErrorMsg;
	}

	/** 登记一个样品 */
	public int AddOneSample(SampleData sampleData) throws EJBException {
		// The connection is opened inside the try, so it stays null if setup fails; the empty
		// catch in the finally block then absorbs the NullPointerException from disConnect.
		DBManipulation1 dbOperator = null;

		String strProductNum = null;
		String strBarCode = null;
		String strCName = null;
		String strEName = null;
		String strStandard = null;
		String strSplNum = null;
		String strSplName = null;
		String strSystemNum = null;
		String strSuppItemNum = null;
		String strInsamplePerson = null;
		java.sql.Timestamp dateinStock = null;
		java.math.BigDecimal decQty = null;
		String strFacePic = null;
		String strFacePicForAbb = null;
		
		String strCustom1Pic = null;
        String strCustom1PicForAbb = null;
        String strCustom2Pic = null;
        String strCustom2PicForAbb = null;
        String strCustom3Pic = null;
        String strCustom3PicForAbb = null;
        String strCustom4Pic = null;
        String strCustom4PicForAbb = null;
		
		String strEx1 = null;
		String strEx2 = null;
		String strEx3 = null;
		String strEx4 = null;
		String strEx5 = null;
        String strEx6 = null;
        String strEx7 = null;
		String strRemark = null;
		String strSource = null;
        String strGesnum = null;
        String strGesname = null;
        String strExpressnum = null;
        String strClsnum = null;
        String strGesitemnum = null;
        String strPrice = null;
        String strUnit = null;
		String strOpername = null;
		String strWahnum = null;
		String strSQL = null;
		strProductNum = sampleData.getProductNum();
		strBarCode = sampleData.getBarCode();
		strCName = sampleData.getCName();
		strEName = sampleData.getEName();
		strStandard = sampleData.getStandard();
		strSplNum = sampleData.getSplNum();
		strSplName = sampleData.getSplName();
		strSystemNum = sampleData.getSystemNum();
		strSuppItemNum = sampleData.getSuppItemNum();
		strInsamplePerson = sampleData.getInsamplePerson();
		dateinStock = sampleData.getinStockDate();
		String strInStock = null;
		
		// A missing in-stock date is stored as the literal date 1901-01-01, and the same string is
		// written into the history row.
		if (dateinStock != null){
			strInStock = dateinStock.toString(); 
		}else{
			strInStock = "1901-01-01";
		}

		decQty = sampleData.getinStockQty();
		// The quantity is placed into the statement without quotes, so it defaults to "0" to keep
		// the INSERT well formed when it is absent.
		String strQty = "0";
		if (decQty != null){
			strQty = decQty.toString();
		}
		strFacePic = sampleData.getFacePic();
		strFacePicForAbb = sampleData.getFacePicForAbb();
		
		strCustom1Pic = sampleData.getCustom1Pic();
        strCustom1PicForAbb = sampleData.getCustom1PicForAbb();
        strCustom2Pic = sampleData.getCustom2Pic();
        strCustom2PicForAbb = sampleData.getCustom2PicForAbb();
        strCustom3Pic = sampleData.getCustom3Pic();
        strCustom3PicForAbb = sampleData.getCustom3PicForAbb();
        strCustom4Pic = sampleData.getCustom4Pic();
        strCustom4PicForAbb = sampleData.getCustom4PicForAbb();
		
		strEx1 = sampleData.getEx1();
		strEx2 = sampleData.getEx2();
		strEx3 = sampleData.getEx3();
		strEx4 = sampleData.getEx4();
		strEx5 = sampleData.getEx5();
        strEx6 = sampleData.getEx6();
        strEx7 = sampleData.getEx7();
		strRemark = sampleData.getRemark();
		strSource = sampleData.getSource();
        strGesnum = sampleData.getGesnum();
        strGesname = sampleData.getGesname();
        strExpressnum = sampleData.getExpressnum();
        strClsnum = sampleData.getClsnum();
        strGesitemnum = sampleData.getGesitemnum();
        strPrice = sampleData.getPrice();
        strUnit = sampleData.getUnit();
		strOpername = sampleData.getStrOpername();
		strWahnum = sampleData.getStrWahnum();

		// Values are concatenated into the statement. Every text value goes through
		// Utils.specialChar and then Utils.specialCharA before being quoted. c_proarea, c_grade
		// and c_samplingperson are written empty, and c_vol and c_weight are written as 0. The
		// column list and the value list must stay in the same order, forty-five entries each.
		strSQL = "INSERT INTO tbt_samplelist("
                +"c_productnum,"
                +"		c_barcode,"
                +"			c_cname,"
                +"		 c_ename,"
                +"c_standard,"
                +"		c_proarea,"
                +"			c_grade,"
                +"		 c_splnum,"
                +"c_splname,"
                +"		c_vol,"
                +"				c_weight,"
                +"		 c_systemnum,"
                +"c_suppitemnum,"
                +"	c_samplingperson,"
                +"	c_insampleperson,"
                +"c_instockdate,"
                +"c_instockqty, "
                +"	c_facepic,"
                +"			c_facepicforabb, "
                +"c_remark,"
                +"c_ex1,"
                +"			    c_ex2,"
                +"			 c_ex3,"
                +"			 c_ex4,"
                +"c_ex5,"
                +"			c_ex6,"
                +"				c_ex7,"
                +"			 c_source,"
                +"c_gesnum,"
                +"			c_gesname,"
                +"			c_expressnum,"
                +"	 c_clsnum,"
                +"c_gesitemnum,"
                +"		c_price,"
                +"			c_custom1pic,"
                +"	 c_custom1picforabb,"
                +"c_custom2pic,"
                +"	 	c_custom2picforabb,"
                +"	c_custom3pic,"
                +"	 c_custom3picforabb,"
                +"c_custom4pic,"
                +"	 	c_custom4picforabb,"
                +" c_unit,"
                +"          c_opername,"
                +"c_wahnum"
                +")"
                +"values("
                
                +"'" + Utils.specialCharA(Utils.specialChar(strProductNum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strBarCode)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCName)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEName)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strStandard)) + "',"
                +"'',"
                +"'',"
                +"'" + Utils.specialCharA(Utils.specialChar(strSplNum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strSplName)) + "',"
                +"0,"
                +"0,"
                +"'" + Utils.specialCharA(Utils.specialChar(strSystemNum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strSuppItemNum)) + "',"
                +"'',"
                +"'" + Utils.specialCharA(Utils.specialChar(strInsamplePerson)) + "',"
                +"'" + strInStock + "',"
                +strQty+","
                +"'" + Utils.specialCharA(Utils.specialChar(strFacePic)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strFacePicForAbb)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strRemark)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx1)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx2)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx3)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx4)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx5)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx6)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strEx7)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strSource)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strGesnum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strGesname)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strExpressnum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strClsnum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strGesitemnum)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strPrice)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom1Pic)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom1PicForAbb)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom2Pic)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom2PicForAbb)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom3Pic)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom3PicForAbb)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom4Pic)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strCustom4PicForAbb)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strUnit)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strOpername)) + "',"
                +"'" + Utils.specialCharA(Utils.specialChar(strWahnum)) + "'"
                +")";
		try {

			// From here on the finally block is responsible for closing this connection.
			dbOperator = new DBManipulation1("usr");

			dbOperator.execUpdate(strSQL);

			//增加流水
			strSQL = "select max(c_listno) from tbt_samplelist";
			// The new row's list number is taken as the largest c_listno in the table right after
			// the insert; that value links the history row back to the sample through c_oriseqno.
			ArrayList al = dbOperator.execSQL(strSQL,1);
			String listno = "0";
			if (al.size() > 0)
				listno = ((ArrayList)al.get(0)).get(0).toString();
			// An empty result keeps "0"; a non-numeric value would throw here and the method
			// returns FAILURE.
			int oriseqno = Integer.parseInt(listno);
			// A history row of type 'R' records the registration. c_goonum gets the system number,
			// c_opername gets the in-sample person, and c_oriseqno ties the row to the sample so
			// UpdateSample can find it again.
			strSQL = "INSERT INTO tbt_samplelist_history"
				+"(c_goonum,"
				+"c_goonam,"
				+"c_barcode,"
				+"c_instockdate,"
				+"c_instockqty,"
				+"c_opername,"
				+"c_wahnum,"
				+"c_type,"
				+"c_oriseqno,"
				+"c_productnum)"
				+"values(?,?,?,?,?,?,?,'R',?,?)";
			// Binds the same date string and quantity string used in the sample INSERT, so both
			// rows agree, including the 1901-01-01 and "0" defaults.
			dbOperator.execUpdate(strSQL,strSystemNum,strCName,strBarCode,strInStock,strQty,strInsamplePerson,strWahnum,oriseqno,strProductNum);

			//更新库存，无到货价时按 0 计
            strPrice=Utils.nullToDefault(strPrice,"0");
            // The amount is quantity times price computed in double; for quantity "3" and price
            // "2.5" it is "7.5". A non-numeric price throws here and the method returns FAILURE.
            String amt=String.valueOf(Double.parseDouble(strQty)*Double.parseDouble(strPrice));
            // Stock is keyed by the system number when one is given, otherwise by the product
            // number; the "I" and "0" arguments are passed to renewalStock unchanged.
            if(strSystemNum!=null&&!("".equals(strSystemNum))){
                stock.renewalStock(strWahnum,strSystemNum,"",strQty,strPrice,amt,strRemark,"I","0");
            }else{
                stock.renewalStock(strWahnum,strProductNum,"",strQty,strPrice,amt,strRemark,"I","0");
            }
		} catch (Exception ex) {
			// Any failure is recorded for getErrorMsg and reported as FAILURE rather than thrown,
			// even though the signature declares EJBException.
			setErrorMsg(ex.getMessage());
			System.out.println(ex.getMessage());
			return FAILURE;
		}finally {
            try{
                // Closing is attempted after success and after failure alike, and errors while
                // closing are ignored.
                dbOperator.disConnect();
            }catch(Exception ex2){
            }
        }
        
		return SUCCESS;
	}

	/** 修改一个样品 */
	public int UpdateSample(SampleData sampleData) throws EJBException {
		// Uses the same connection handling as AddOneSample: the connection is opened in the try
		// and closed in finally, with errors on close ignored.
		DBManipulation1 dbOperator = null;

		String strProductNum = null;
		String strBarCode = null;
		String strCName = null;
		String strEName = null;
		String strStandard = null;
		String strSplNum = null;
		String strSplName = null;
		String strSystemNum = null;
		String strSuppItemNum = null;
		String strInsamplePerson = null;
		java.sql.Timestamp dateinStock = null;
		java.math.BigDecimal decQty = null;
		String strFacePic = null;
		String strFacePicForAbb = null;
		String strCustom1Pic = null;
        String strCustom1PicForAbb = null;
        String strCustom2Pic = null;
        String strCustom2PicForAbb = null;
        String strCustom3Pic = null;
        String strCustom3PicForAbb = null;
        String strCustom4Pic = null;
        String strCustom4PicForAbb = null;
		String strEx1 = null;
		String strEx2 = null;
		String strEx3 = null;
		String strEx4 = null;
		String strEx5 = null;
        String strEx6 = null;
        String strEx7 = null;
		String strRemark = null;
		String strSource = null;
        String strGesnum = null;
        String strGesname = null;
        String strExpressnum = null;
        String strClsnum = null;
        String strGesitemnum = null;
        String strPrice = null;
        String strUnit = null;
		String strOpername = null;
		String strWahnum = null;
		String strSQL = null;
		int intListNo = 0;
		// The list number selects the sample row, its history rows through c_oriseqno, and the
		// earlier values read below.
		intListNo= sampleData.getListNo();
		// The date gets no default here; when it is null it is concatenated into the UPDATE as the
		// text null and bound as null in the history update.
		dateinStock = sampleData.getinStockDate();
		strProductNum = sampleData.getProductNum();
		// Each text field defaults to an empty string, so the concatenated UPDATE never contains
		// the word null for it.
		if (strProductNum == null )strProductNum = "";
		strBarCode = sampleData.getBarCode();
		if (strBarCode == null ) strBarCode = "";
		strCName = sampleData.getCName();
		if (strCName == null ) strCName = "";
		strEName = sampleData.getEName();
		if (strEName == null ) strEName = "";
		strStandard = sampleData.getStandard();
		if (strStandard == null ) strStandard = "";
		strSplNum = sampleData.getSplNum();
		if (strSplNum == null )  strSplNum = "";
		strSplName = sampleData.getSplName();
		if (strSplName == null )  strSplName = "";
		strSystemNum = sampleData.getSystemNum();
		if (strSystemNum == null ) strSystemNum = "";
		strSuppItemNum = sampleData.getSuppItemNum();
		if (strSuppItemNum == null ) strSuppItemNum = "";
		strInsamplePerson = sampleData.getInsamplePerson();
		if (strInsamplePerson == null ) strInsamplePerson = "";
		decQty = sampleData.getinStockQty();
		// A missing quantity becomes zero, which is written to the row and also used for the new
		// stock entry below.
		if (decQty == null )  decQty = new BigDecimal("0");
		strEx1 = sampleData.getEx1();
		if (strEx1 == null ) strEx1 = "";
		strEx2 = sampleData.getEx2();
		if (strEx2 == null ) strEx2 = "";
		strEx3 = sampleData.getEx3();
		if (strEx3 == null )   strEx3 = "";
		strEx4 = sampleData.getEx4();
		if (strEx4 == null )  strEx4 = "";
		strEx5 = sampleData.getEx5();
		if (strEx5 == null )   strEx5 = "";
        strEx6 = sampleData.getEx6();
        if (strEx6 == null )   strEx6 = "";
        strEx7 = sampleData.getEx7();
        if (strEx7 == null )   strEx7 = "";
		strFacePic = sampleData.getFacePic();
		if (strFacePic == null )   strFacePic = "";
		strFacePicForAbb = sampleData.getFacePicForAbb();
		if ( strFacePicForAbb == null )    strFacePicForAbb = "";
		strCustom1Pic = sampleData.getCustom1Pic();
        if (strCustom1Pic == null )   strCustom1Pic = "";
        strCustom1PicForAbb = sampleData.getCustom1PicForAbb();
        if ( strCustom1PicForAbb == null )    strCustom1PicForAbb = "";
        strCustom2Pic = sampleData.getCustom2Pic();
        if (strCustom2Pic == null )   strCustom2Pic = "";
        strCustom2PicForAbb = sampleData.getCustom2PicForAbb();
        if ( strCustom2PicForAbb == null )    strCustom2PicForAbb = "";
        strCustom3Pic = sampleData.getCustom3Pic();
        if (strCustom3Pic == null )   strCustom3Pic = "";
        strCustom3PicForAbb = sampleData.getCustom3PicForAbb();
        if ( strCustom3PicForAbb == null )    strCustom3PicForAbb = "";
        strCustom4Pic = sampleData.getCustom4Pic();
        if (strCustom4Pic == null )   strCustom4Pic = "";
        strCustom4PicForAbb = sampleData.getCustom4PicForAbb();
        if ( strCustom4PicForAbb == null )    strCustom4PicForAbb = "";
		strRemark = sampleData.getRemark();
		if ( strRemark == null )    strRemark = "";
		strSource = sampleData.getSource();
		if ( strSource == null )    strSource = "";
        strGesnum = sampleData.getGesnum();
        if ( strGesnum == null )    strGesnum = "";
        strGesname = sampleData.getGesname();
        if ( strGesname == null )    strGesname = "";
        strExpressnum = sampleData.getExpressnum();
        if ( strExpressnum == null )    strExpressnum = "";
        strClsnum = sampleData.getClsnum();
        if ( strClsnum == null )    strClsnum = "";
        strGesitemnum = sampleData.getGesitemnum();
        if ( strGesitemnum == null )    strGesitemnum = "";
        strPrice = sampleData.getPrice();
        // The price defaults to an empty string here and is later passed to Utils.nullToDefault
        // with "0" before it is parsed.
        if ( strPrice == null )    strPrice = "";
        strUnit = sampleData.getUnit();
        if ( strUnit == null )    strUnit = "";
		strOpername = sampleData.getStrOpername();
		if ( strOpername == null )    strOpername = "";
		strWahnum = sampleData.getStrWahnum();
		if ( strWahnum == null )    strWahnum = "";
		try {
			dbOperator = new DBManipulation1("usr");
			//查询修改前的样品信息
			strSQL = "select c_systemnum,c_instockqty,c_price,c_wahnum,c_remark,c_productnum from tbt_samplelist where c_listno = '"+intListNo+"'";
			// Reads the row's stock-related values before they are overwritten. This must run
			// before the UPDATE, so that the old quantity and price can be booked back afterwards.
			// The 6 matches the six selected columns, whose order the index reads below depend on.
			List li = dbOperator.execSQL(strSQL,6);
			//更新样品信息
			strSQL = "update tbt_samplelist set c_productnum='"+Utils.specialCharA(Utils.specialChar(strProductNum))+"',c_barcode='"+Utils.specialCharA(Utils.specialChar(strBarCode))+"',c_cname='" + Utils.specialCharA(Utils.specialChar(strCName)) + "',"
			+"c_ename='" + Utils.specialCharA(Utils.specialChar(strEName))+ "',c_standard='"+ Utils.specialCharA(Utils.specialChar(strStandard)) + "',"
			+"c_splnum='" + Utils.specialCharA(Utils.specialChar(strSplNum)) + "',c_splname='"+ Utils.specialCharA(Utils.specialChar(strSplName))+ "',"
			+"c_systemnum='" + Utils.specialCharA(Utils.specialChar(strSystemNum)) + "',c_suppitemnum='"+ Utils.specialCharA(Utils.specialChar(strSuppItemNum))+ "',"
			+"c_insampleperson='" + Utils.specialCharA(Utils.specialChar(strInsamplePerson)) + "',c_instockdate='"+ dateinStock+ "',"
			+"c_instockqty='" + decQty +  "',c_facepic='"+ Utils.specialCharA(Utils.specialChar(strFacePic))+ "',c_facepicforabb='"
			+ Utils.specialCharA(Utils.specialChar(strFacePicForAbb))+  "',c_custom1pic='"+ Utils.specialCharA(Utils.specialChar(strCustom1Pic))+ "',c_custom1picforabb='"
			+ Utils.specialCharA(Utils.specialChar(strCustom1PicForAbb))+  "',c_custom2pic='"+ Utils.specialCharA(Utils.specialChar(strCustom2Pic))+ "',c_custom2picforabb='"
			+ Utils.specialCharA(Utils.specialChar(strCustom2PicForAbb))+  "',c_custom3pic='"+ Utils.specialCharA(Utils.specialChar(strCustom3Pic))+ "',c_custom3picforabb='"
			+ Utils.specialCharA(Utils.specialChar(strCustom3PicForAbb))+  "',c_custom4pic='"+ Utils.specialCharA(Utils.specialChar(strCustom4Pic))+ "',c_custom4picforabb='"
			+ Utils.specialCharA(Utils.specialChar(strCustom4PicForAbb))+
			
			"',c_ex1='"
			+ Utils.specialCharA(Utils.specialChar(strEx1))
			+ "',c_ex2='"
			+ Utils.specialCharA(Utils.specialChar(strEx2))
			+ "',c_ex3='"
			+ Utils.specialCharA(Utils.specialChar(strEx3))
			+ "',"
			+ "c_ex4='"
			+ Utils.specialCharA(Utils.specialChar(strEx4))
			+ "',c_ex5='"
			+ Utils.specialCharA(Utils.specialChar(strEx5))
            + "',c_ex6='"
            + Utils.specialCharA(Utils.specialChar(strEx6))
            + "',c_ex7='"
            + Utils.specialCharA(Utils.specialChar(strEx7))
			+ "',c_remark='"
			+ Utils.specialCharA(Utils.specialChar(strRemark))
			+ "',c_source='"
			+ Utils.specialCharA(Utils.specialChar(strSource))
            + "',c_gesnum='"
            + Utils.specialCharA(Utils.specialChar(strGesnum))
			+ "',c_gesname='"
            + Utils.specialCharA(Utils.specialChar(strGesname))
			+ "',c_expressnum='"
            + Utils.specialCharA(Utils.specialChar(strExpressnum))
			+ "',c_clsnum='"
            + Utils.specialCharA(Utils.specialChar(strClsnum))
			+ "',c_gesitemnum='"
            + Utils.specialCharA(Utils.specialChar(strGesitemnum))
			+ "',c_price='"
            + Utils.specialCharA(Utils.specialChar(strPrice))
		    +"',c_unit='"
            + Utils.specialCharA(Utils.specialChar(strUnit))
			+ "',c_opername='"
			+ Utils.specialCharA(Utils.specialChar(strOpername))
			+ "',c_wahnum='"
			+ Utils.specialCharA(Utils.specialChar(strWahnum))
			+ "' where c_listno="
			+ intListNo;
			// Updates every editable column by c_listno, with values concatenated as in
			// AddOneSample; c_instockdate and c_instockqty go in through their toString form
			// without the specialChar calls.
			dbOperator.execUpdate(strSQL);

			//更新流水
			strSQL = "update tbt_samplelist_history set c_productnum=?,c_goonum=?,c_goonam=?,c_barcode=?,"
			+"c_instockqty=?,c_instockdate=?,c_opername=?,c_wahnum=? where  c_oriseqno="+intListNo;
			// Rewrites every history row linked to this sample through c_oriseqno, which includes
			// the 'R' row written by AddOneSample. As in the insert, c_goonum gets the system
			// number and c_opername gets the in-sample person.
			dbOperator.execUpdate(strSQL,strProductNum,strSystemNum,strCName,strBarCode,decQty,dateinStock,strInsamplePerson,strWahnum);
            //冲回原库存，再按新数据更新库存
            String ogoonum = "";
            String oqty="";
            String oprice="";
            String owahnum="";
            String oremark="";
            String oproductnum="";
            // Null columns fall back to "0" for quantity and price and to "" for the rest. When no
            // row matched, oqty stays empty and new BigDecimal("") below throws, so the method
            // returns FAILURE.
            if(li.size()>0){
                ogoonum=(((List)li.get(0)).get(0) == null ? "" :((List)li.get(0)).get(0).toString().trim());
                oqty=(((List)li.get(0)).get(1) == null ? "0" :((List)li.get(0)).get(1).toString().trim());
                oprice=(((List)li.get(0)).get(2) == null ? "0" :((List)li.get(0)).get(2).toString().trim());
                owahnum=(((List)li.get(0)).get(3) == null ? "" :((List)li.get(0)).get(3).toString().trim());
                oremark=(((List)li.get(0)).get(4) == null ? "" :((List)li.get(0)).get(4).toString().trim());
                oproductnum=(((List)li.get(0)).get(5) == null ? "" :((List)li.get(0)).get(5).toString().trim());
            }
            // As in AddOneSample, stock is keyed by the system number, or by the product number
            // when the old system number was empty.
            if(ogoonum.equals("")){
            	ogoonum=oproductnum;
            }
            oprice=Utils.nullToDefault(oprice,"0");
            // The old amount uses exact BigDecimal arithmetic: quantity 5 and price 2 give "10".
            String oamt=new BigDecimal(oqty).multiply(new BigDecimal(oprice)).toString();
            // Passes the old warehouse, goods number, quantity, price and remark, with "B" where
            // the add path passes "I", before the new values are applied.
            stock.updOneStock(owahnum,ogoonum,"",oqty,oprice,oamt,oremark,"B","0");
            strPrice=Utils.nullToDefault(strPrice,"0");
            // The new amount is computed in double as in AddOneSample: quantity 3 at price 4 gives
            // "12.0".
            String amt=String.valueOf(Double.parseDouble(decQty.toString())*Double.parseDouble(strPrice));
            // The new entry goes to the new warehouse and goods number, so an edit that changes
            // either one moves the stock from the old key to the new one.
            if(strSystemNum!=null&&!("".equals(strSystemNum))){
                stock.renewalStock(strWahnum,strSystemNum,"",decQty.toString(),strPrice,amt,strRemark,"I","0");
            }else{
                stock.renewalStock(strWahnum,strProductNum,"",decQty.toString(),strPrice,amt,strRemark,"I","0");
            }
		} catch (Exception ex) {
			System.out.println("SampleSesBean.UpdateSample occur errors:"+ex.getMessage());
			setErrorMsg(ex.getMessage());
			return FAILURE;
		}	
		finally {
            try{
                dbOperator.disConnect();
            }catch(Exception ex2){
            }
        }
        
		return SUCCESS;
	}

	/** 获取错误信息 */
	public String getErrorMsg() {
		return strErrorMsg;
	}

	/** 获取一个样品的具体信息 */
	public SampleData getOneSample(int intListNo) {
		// Returns an empty SampleData when no row has this list number, and returns null only when
		// an exception occurred.
		DBManipulation1 dbOperator = null;
		SampleData sd = new SampleData();

		String strSQL = null;
		try {

			// Selects forty-nine columns and joins the class table so the class name comes back
			// with the sample; the index reads below depend on this exact order.
			strSQL = "select sp.c_listno,"+
			"sp.c_productnum,"+
			"sp.c_barcode,"+
			"sp.c_cname,"+
			"sp.c_ename,"+
			"sp.c_standard,"+
			"sp.c_proarea,"+
			"sp.c_grade,"+
			"sp.c_splnum,"+
			"sp.c_splname,"+
			"sp.c_vol,"+
			"sp.c_weight,"+
			"sp.c_systemnum,"+
			"sp.c_suppitemnum,"+
			"sp.c_samplingperson,"+
			"sp.c_insampleperson,"+
			"sp.c_instockdate,"+
			"sp.c_instockqty," +
			"sp.c_outstockqty," +
			"sp.c_stockqty," +
			
			"sp.c_facepic,"+
			"sp.c_facepicforabb,"+
			"sp.c_custom1pic,"+
			"sp.c_custom1picforabb,"+
			"sp.c_custom2pic,"+
			"sp.c_custom2picforabb,"+
			"sp.c_custom3pic,"+
			"sp.c_custom3picforabb,"+
			"sp.c_custom4pic,"+
			"sp.c_custom4picforabb,"+
			"sp.c_remark,"+
			"sp.c_ex1,"+
			"sp.c_ex2,"+
			"sp.c_ex3,"+
			"sp.c_ex4,"+
			"sp.c_ex5,"+
            "sp.c_ex6,"+
            "sp.c_ex7,"+
			"sp.c_source," +
            "sp.c_gesnum,"+
            "sp.c_gesname,"+
            "sp.c_clsnum,"+
            "sp.c_price," +
            "sp.c_expressnum," +
            "sp.c_gesitemnum,"+
			"cls.c_clsnam,"+
            "sp.c_unit," +
            "sp.c_opername," +
            "sp.c_wahnum "
            +"from DBA.tbt_samplelist as sp "
			+ "left join DBA.tba_goocls as cls "
			+ "on sp.c_clsnum=cls.c_clsnum "
			+" where c_listno=" + intListNo;

			dbOperator = new DBManipulation1("usr");
			// The 49 must equal the number of selected columns.
			ArrayList arrayResult = dbOperator.execSQL(strSQL, 49);
			ArrayList arraySample = null;

			if (arrayResult != null && arrayResult.size() > 0) {
				arraySample = (ArrayList) arrayResult.get(0);

				// c_listno is read through toString and parseInt, so it works for whatever numeric
				// type the result holds.
				sd.setListNo(Integer.parseInt(arraySample.get(0).toString()));
				sd.setProductNum((String) arraySample.get(1));
				sd.setBarCode((String) arraySample.get(2));
				sd.setCName((String) arraySample.get(3));
				sd.setEName((String) arraySample.get(4));

				sd.setStandard((String) arraySample.get(5));
				sd.setProArea((String) arraySample.get(6));
				sd.setGrade((String) arraySample.get(7));
				sd.setSplNum((String) arraySample.get(8));
				sd.setSplName((String) arraySample.get(9));

				// Vol, weight and quantity are set only when the value is non-blank; otherwise the
				// SampleData keeps its default.
				if ( (arraySample.get(10) != null) && (!arraySample.get(10).toString().trim().equals("") )) {
					sd.setVol(new java.math.BigDecimal(
							arraySample.get(10).toString()));
				}
				if ( (arraySample.get(11) != null) && (!arraySample.get(11).toString().trim().equals("") )) {
					sd.setWeight(new java.math.BigDecimal(
							arraySample.get(11).toString()));
				}
				sd.setSystemNum((String) arraySample.get(12));
				sd.setSuppItemNum((String) arraySample.get(13));
				
				sd.setSampLingPerson((String) arraySample.get(14));
				sd.setInsamplePerson((String) arraySample.get(15));
				//登记日期
				if (arraySample.get(16) != null) {
					// Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.f] form; text in any other
					// form throws and the method returns null.
					sd.setinStockDate(Timestamp.valueOf(arraySample.get(16).toString()));
				}
				if ( (arraySample.get(17) != null) && (!arraySample.get(17).toString().trim().equals("") )) {
					sd.setinStockQty(new java.math.BigDecimal(
							arraySample.get(17).toString()));
				}
				//样品图片文件名
				sd.setFacePic((String) arraySample.get(20));
				sd.setFacePicForAbb((String) arraySample.get(21));

				sd.setCustom1Pic((String) arraySample.get(22));
				sd.setCustom1PicForAbb((String) arraySample.get(23));
				sd.setCustom2Pic((String) arraySample.get(24));
				sd.setCustom2PicForAbb((String) arraySample.get(25));
				sd.setCustom3Pic((String) arraySample.get(26));
				sd.setCustom3PicForAbb((String) arraySample.get(27));
				sd.setCustom4Pic((String) arraySample.get(28));
				sd.setCustom4PicForAbb((String) arraySample.get(29));
				
				sd.setRemark((String) arraySample.get(30));
				sd.setEx1((String) arraySample.get(31));
				sd.setEx2((String) arraySample.get(32));
				sd.setEx3((String) arraySample.get(33));
				sd.setEx4((String) arraySample.get(34));
				sd.setEx5((String) arraySample.get(35));
                sd.setEx6((String) arraySample.get(36));
                sd.setEx7((String) arraySample.get(37));
				sd.setSource((String) arraySample.get(38));
				
                sd.setGesnum((String) arraySample.get(39));
                sd.setGesname((String) arraySample.get(40));
                sd.setClsnum((String) arraySample.get(41));
                sd.setPrice((String) arraySample.get(42));
                sd.setExpressnum((String) arraySample.get(43));
                sd.setGesitemnum((String) arraySample.get(44));
                // The class name at index 45 comes from the left join and is null when the class
                // number has no match.
                sd.setClsnam((String) arraySample.get(45));
                sd.setUnit((String) arraySample.get(46));
                // Only this single-sample read fills opername and wahnum; the list methods stop at
                // the unit column.
                sd.setStrOpername((String) arraySample.get(47));
                sd.setStrWahnum((String) arraySample.get(48));
			}

		} catch (Exception ex) {
			System.out.println("SampleSesBean.getOneSample occur errors:"+ex.getMessage());
			setErrorMsg(ex.getMessage());
			return null;
		}
		finally {
            try{
                dbOperator.disConnect();
            }catch(Exception ex2){
            }
        }
        

		return sd;
	}

	/** 获取样品列表(不附加记录数) */
	public Vector getSamples(String strWhere) {
		// Calls the map-based overload with flag "N", so no count is appended, and with page 1 of
		// 10000 rows, so one call returns up to 10000 matches. strWhere must not be null, because
		// the map has no hlpmrk and a null clause makes the overload call hlpmrk.equals.
		HashMap hmpa= new HashMap();
		hmpa.put("strWhere", strWhere);
		hmpa.put("flag", "N");
		hmpa.put("pageIndex", "1");
		hmpa.put("pageCount", "10000");
		return getSamples(hmpa);
    }
	
	/** 获取样品列表(flag不为N时，最后一个元素为记录数) */
	public Vector getSamples(HashMap hmpa) {
	    String strWhere=(String)hmpa.get("strWhere");
	    // Page index and page size default to 1 and 10 when missing or blank; other non-numeric
	    // text throws NumberFormatException before the try and reaches the caller.
	    int pageIndex=hmpa.get("pageIndex")==null?
	                1:Integer.parseInt(("".equals(hmpa.get("pageIndex").toString().trim()))?"1":hmpa.get("pageIndex").toString().trim());
	    int pageCount=hmpa.get("pageCount")==null?
	                10:Integer.parseInt(("".equals(hmpa.get("pageCount").toString().trim()))?"10":hmpa.get("pageCount").toString().trim());
	    String usr_id=(String)hmpa.get("usr_id");
	    String tenantID=(String)hmpa.get("tenantID");
	    String flag=(String)hmpa.get("flag");
	    String hlpmrk=(String)hmpa.get("hlpmrk");
	    String clsnum=(String)hmpa.get("clsnum");
	    // params only gets values for generated clauses; a strWhere supplied by the caller must
	    // carry its own values inline, because params then stays empty.
	    Object[] params = {}; //strWhere 中 ? 的值
	    
		// A clause is built only when none was given. With an empty hlpmrk, clsnum "root" means
		// all rows and any other clsnum filters by class; a non-empty hlpmrk searches five columns
		// without regard to case.
		if (strWhere == null) {
			if(hlpmrk.equals(""))
				if("root".equals(clsnum))
					strWhere = "where 1=1";
				else {
					strWhere = "where sp.c_clsnum=?";
					params = new Object[] { clsnum };
				}
			else {
				strWhere = "where (upper(sp.c_cname) like upper(?) " +
				"or upper(sp.c_productnum) like upper(?) "+
				"or upper(sp.c_ename) like upper(?)"+
				"or upper(sp.c_barcode) like upper(?)"+
				"or upper(sp.c_standard) like upper(?)"+
				")";
				// Every placeholder gets the same pattern, so hlpmrk "ab" binds "%ab%" five times;
				// the count must match the five LIKE terms above.
				params = java.util.Collections.nCopies(5, "%"+hlpmrk+"%").toArray();
			}
			
		}
		Vector vt = new Vector();
		DBManipulation1 dbOperator = null;
		String strSQL = null;

		String strSQL1 = "";
		// The database does the paging through TOP ... START AT with a 1-based start: page size 20
		// and page 3 give start at 41, which is rows 41 to 60. The listed c_instockqty is
		// recomputed per product and warehouse from history as 'R' plus 'G' in-stock quantities
		// minus 'J' and 'L' c_qty, for example 10 + 2 − 3 − 1 = 8.
		strSQL = "select top "+pageCount+" start at "+(pageCount*(pageIndex-1)+1)
			+" sp.c_listno,sp.c_productnum,sp.c_barcode,sp.c_cname,sp.c_ename,"
			+ "sp.c_standard,sp.c_proarea,sp.c_grade,sp.c_splnum,sp.c_splname,"
			+ "sp.c_vol,sp.c_weight,sp.c_systemnum,sp.c_suppitemnum,sp.c_samplingperson,"
			+  "sp.c_insampleperson,sp.c_instockdate,"
			+ "((select isnull(sum(isnull(c_instockqty,0)),0) from  tbt_samplelist_history where c_productnum =sp.c_productnum " +
			"and c_type = 'R' and c_wahnum = sp.c_wahnum)+(select isnull(sum(isnull(c_instockqty,0)),0) " +
			"from  tbt_samplelist_history where c_productnum =sp.c_productnum and  c_type = 'G' " +
			"and c_wahnum = sp.c_wahnum)-" +
			"(select isnull(sum(isnull(c_qty,0)),0) from  tbt_samplelist_history where c_productnum " +
			"=sp.c_productnum and c_type = 'J' and c_wahnum = sp.c_wahnum)-" +
			"(select isnull(sum(isnull(c_qty,0)),0) from  tbt_samplelist_history " +
			"where c_productnum =sp.c_productnum and c_type = 'L' and c_wahnum = sp.c_wahnum)) as c_instockqty,"
			+ "sp.c_outstockqty,sp.c_stockqty,"
			+"sp.c_facepic,sp.c_facepicforabb,sp.c_custom1pic,sp.c_custom1picforabb,sp.c_custom2pic,"
			+ "sp.c_custom2picforabb,sp.c_custom3pic,sp.c_custom3picforabb,sp.c_custom4pic,sp.c_custom4picforabb,"
			+"sp.c_remark,sp.c_ex1,sp.c_ex2,sp.c_ex3,sp.c_ex4,"
			+ "sp.c_ex5,sp.c_ex6,sp.c_ex7,sp.c_source,sp.c_gesnum,"
			+ "sp.c_gesname,sp.c_clsnum,sp.c_price,sp.c_expressnum,sp.c_gesitemnum"
			+ ",cls.c_clsnam,sp.c_unit"
			+" from DBA.tbt_samplelist as sp"
			+" left join DBA.tba_goocls as cls"
			+" on sp.c_clsnum=cls.c_clsnum "+strWhere;

		// The count query shares the FROM, the join and the WHERE with the page query, so it sees
		// the same rows and placeholders; the total is its number of returned rows.
		strSQL1 = "select sp.c_listno  from DBA.tbt_samplelist as sp left join DBA.tba_goocls as cls on sp.c_clsnum=cls.c_clsnum "+strWhere;

		try {

			dbOperator = new DBManipulation1("usr");

			// Both queries receive the same params array because both end with the same strWhere.
			ArrayList arrayResult = dbOperator.execSQL(strSQL, 47, params);
			ArrayList arrayResult1 = dbOperator.execSQL(strSQL1, 1, params);
			ArrayList arraySample = null;
			if (arrayResult != null && arrayResult.size() > 0) {
				for (int i = 0; i < arrayResult.size(); i++) {
					arraySample = (ArrayList) arrayResult.get(i);
					SampleData sd = new SampleData();

					// The mapping matches getOneSample up to the unit column, except that index 17
					// is the recomputed quantity instead of the stored one.
					sd.setListNo(Integer.parseInt(arraySample.get(0).toString()));
					sd.setProductNum((String) arraySample.get(1));
					sd.setBarCode((String) arraySample.get(2));
					sd.setCName((String) arraySample.get(3));
					sd.setEName((String) arraySample.get(4));

					sd.setStandard((String) arraySample.get(5));
					sd.setProArea((String) arraySample.get(6));
					sd.setGrade((String) arraySample.get(7));
					sd.setSplNum((String) arraySample.get(8));
					sd.setSplName((String) arraySample.get(9));

					if ( (arraySample.get(10) != null) && (!arraySample.get(10).toString().trim().equals("") )) {
						sd.setVol(new java.math.BigDecimal(
								arraySample.get(10).toString()));
					}
					if ( (arraySample.get(11) != null) && (!arraySample.get(11).toString().trim().equals("") )) {
						sd.setWeight(new java.math.BigDecimal(
								arraySample.get(11).toString()));
					}
					sd.setSystemNum((String) arraySample.get(12));
					sd.setSuppItemNum((String) arraySample.get(13));
					
					sd.setSampLingPerson((String) arraySample.get(14));
					sd.setInsamplePerson((String) arraySample.get(15));
					
					if (arraySample.get(16) != null) {
						sd.setinStockDate(Timestamp.valueOf(arraySample.get(16).toString()));
					}
					if ( (arraySample.get(17) != null) && (!arraySample.get(17).toString().trim().equals("") )) {
						sd.setinStockQty(new java.math.BigDecimal(
								 arraySample.get(17).toString()));
					}

					sd.setFacePic((String) arraySample.get(20));
					sd.setFacePicForAbb((String) arraySample.get(21));
					sd.setCustom1Pic((String) arraySample.get(22));
					sd.setCustom1PicForAbb((String) arraySample.get(23));
					sd.setCustom2Pic((String) arraySample.get(24));
					sd.setCustom2PicForAbb((String) arraySample.get(25));
					sd.setCustom3Pic((String) arraySample.get(26));
					sd.setCustom3PicForAbb((String) arraySample.get(27));
					sd.setCustom4Pic((String) arraySample.get(28));
					sd.setCustom4PicForAbb((String) arraySample.get(29));
					
					
					sd.setRemark((String) arraySample.get(30));
					sd.setEx1((String) arraySample.get(31));
					sd.setEx2((String) arraySample.get(32));
					sd.setEx3((String) arraySample.get(33));
					sd.setEx4((String) arraySample.get(34));
					sd.setEx5((String) arraySample.get(35));
					sd.setEx6((String) arraySample.get(36));
					sd.setEx7((String) arraySample.get(37));
					sd.setSource((String) arraySample.get(38));
	                sd.setGesnum((String) arraySample.get(39));
	                sd.setGesname((String) arraySample.get(40));
	                sd.setClsnum((String) arraySample.get(41));
	                sd.setPrice((String) arraySample.get(42));
	                sd.setExpressnum((String) arraySample.get(43));
	                sd.setGesitemnum((String) arraySample.get(44));
	                sd.setClsnam((String) arraySample.get(45));
	                sd.setUnit((String) arraySample.get(46));

					vt.add(sd);
				}
			}
			
			// Unless flag is exactly "N", which includes the case where flag is absent, the total
			// is appended as an Integer after the SampleData items, so callers must treat the last
			// element differently.
			if (!"N".equals(flag))  	{   //标志为'N'时不附加记录数
			    vt.add(Integer.valueOf(arrayResult1.size()));
			}

		} catch (Exception ex) {
			System.out.println("SampleSesBean.getSamples occur errors:"+ex.getMessage());
			setErrorMsg(ex.getMessage());
			// Any failure returns null rather than an empty Vector.
			return null;
		}finally {
            try{
                dbOperator.disConnect();
            }catch(Exception ex2){
            }
        }

		return vt;
	}
	
	/** 获取样品列表(返回当前页记录及总记录数) */
	public HashMap getSamples(String strkey,String strord,String strWhere,String usr_id,int pageCount,int pageIndex) 
	{
		// Returns a map whose "Record" entry is a Vector of SampleData for the requested page and
		// whose "allCount" entry is the total row count as a String; returns null on failure.
		HashMap hm= new HashMap();
		Vector vt = new Vector();
		DBManipulation1 dbOperator = null;
		String strSQL = "";
		
		//默认排列顺序；排序列只取列名
		if(strkey == null || !strkey.trim().matches("\\w+"))
			strkey = "c_instockdate";
		else
			strkey = strkey.trim();
		// A missing strord becomes "0", which gives descending order; any other value leaves the
		// database's default ascending order.
		if(strord == null)
			strord = "0";
		else
			strord = strord.trim();		
		// strkey was limited to word characters above because it is concatenated here; "c_cname"
		// with strord "1" yields " order by sp.c_cname".
		String ordSql = " order by sp."+strkey;
		if ( strord.equals("0") )
		{
			ordSql += " desc";
		}
		int count = 0;
		try {
			// A local permission bean is created for each call and hides the field of the same
			// name.
			UsrPrmSesEJBBean usrPrmSesEJB = new UsrPrmSesEJBBean();
			dbOperator = new DBManipulation1("usr");
			
			if (usr_id==null )
				usr_id = ""; 
			else
				usr_id = usr_id.trim();
			//获取当前用户的业务员职员号
			String stfcod = "";
			// The active user list is flat, with four entries per user: position i holds the user
			// id and i+2 the staff code used below to match owner columns. The loop does not stop
			// at a match, so the last matching entry wins, and an unknown user leaves stfcod
			// empty.
			List usrLst = new ArrayList(usrPrmSesEJB.getUsrLstActive(""));
			if (!"".equals(usr_id))	{
				for(int i = 0; i<usrLst.size(); i=i+4)	{
					if(((String)usrLst.get(i)).equals(usr_id))	{
						stfcod = ((String)usrLst.get(i+2)).trim();
					}
				}
			}	
			
			if (strWhere==null)
			{
				strWhere = "";
			} else {
				strWhere = strWhere.trim();
			}
		//当用户拥有dsp权限时显示全部记录，无dsp，只显示登录用户为owner的样品
		String dspflag = usrPrmSesEJB.getOneModprm(usr_id,"T0210","c_dsp");
		// When getOneModprm returns "T" for T0210 and c_dsp, every sample is listed. Otherwise a
		// row is shown when its in-sample person is the user's staff code. A row also passes when
		// its in-sample person is empty or its operator is that code or empty, but only if both
		// c_splnum and c_gesnum are empty, since AND binds tighter than OR inside the outer
		// parentheses.
		if (dspflag.trim().equals("T"))	{	
			strSQL = "select "
			+"sp.c_listno,"
			+"sp.c_productnum,"
			+"sp.c_barcode,"
			+"sp.c_cname,"
			+"sp.c_ename,"
			+"sp.c_standard,"
			+"sp.c_proarea,"
			+"sp.c_grade,"
			+"sp.c_splnum,"
			+"sp.c_splname,"
			+"sp.c_vol,"
			+"sp.c_weight,"
			+"sp.c_systemnum,"
			+"sp.c_suppitemnum,"
			+"sp.c_samplingperson,"
			+"sp.c_insampleperson,"
			+"sp.c_instockdate,"
			+"sp.c_instockqty," 
			+"sp.c_outstockqty,"
			+"sp.c_stockqty,"
			+"sp.c_facepic,"
			+"sp.c_facepicforabb,"
			+"sp.c_custom1pic,"
			+"sp.c_custom1picforabb,"
			+"sp.c_custom2pic,"
			+"sp.c_custom2picforabb,"
			+"sp.c_custom3pic,"
			+"sp.c_custom3picforabb,"
			+"sp.c_custom4pic,"
			+"sp.c_custom4picforabb,"
			+"sp.c_remark,"
			+"sp.c_ex1,"
			+"sp.c_ex2,"
			+"sp.c_ex3,"
			+"sp.c_ex4,"
			+"sp.c_ex5,"
            +"sp.c_ex6,"
            +"sp.c_ex7,"
			+"sp.c_source,"
	        +"sp.c_gesnum,"
	        +"sp.c_gesname,"
	        +"sp.c_clsnum,"
	        +"sp.c_price," 
	        +"sp.c_expressnum,"
	        +"sp.c_gesitemnum,"
			+"cls.c_clsnam,"
			+"sp.c_unit"
			+" from DBA.tbt_samplelist as sp"
			+" left join DBA.tba_goocls as cls"
			+" on sp.c_clsnum=cls.c_clsnum"
			+" where 1=1 ";
		}
		else {
			strSQL = "select ";
			strSQL += "sp.c_listno,"
			+"sp.c_productnum,"
			+"sp.c_barcode,"
			+"sp.c_cname,"
			+"sp.c_ename,"
			+"sp.c_standard,"
			+"sp.c_proarea,"
			+"sp.c_grade,"
			+"sp.c_splnum,"
			+"sp.c_splname,"
			+"sp.c_vol,"
			+"sp.c_weight,"
			+"sp.c_systemnum,"
			+"sp.c_suppitemnum,"
			+"sp.c_samplingperson,"
			+"sp.c_insampleperson,"
			+"sp.c_instockdate,"
			+"sp.c_instockqty," 
			+"sp.c_outstockqty,"
			+"sp.c_stockqty,"
			
			+"sp.c_facepic,"
			+"sp.c_facepicforabb,"
			+"sp.c_custom1pic,"
			+"sp.c_custom1picforabb,"
			+"sp.c_custom2pic,"
			+"sp.c_custom2picforabb,"
			+"sp.c_custom3pic,"
			+"sp.c_custom3picforabb,"
			+"sp.c_custom4pic,"
			+"sp.c_custom4picforabb,"
			
			+"sp.c_remark,"
			+"sp.c_ex1,"
			+"sp.c_ex2,"
			+"sp.c_ex3,"
			+"sp.c_ex4,"
			+"sp.c_ex5,"
            +"sp.c_ex6,"
            +"sp.c_ex7,"
			+"sp.c_source,"
	        +"sp.c_gesnum,"
	        +"sp.c_gesname,"
	        +"sp.c_clsnum,"
	        +"sp.c_price," 
	        +"sp.c_expressnum,"
	        +"sp.c_gesitemnum,"
			+"cls.c_clsnam,"
			+"sp.c_unit"
			+" from DBA.tbt_samplelist as sp"
			+" left join DBA.tba_goocls as cls"
			+" on sp.c_clsnum=cls.c_clsnum"
			+" where "
			+" (sp.c_insampleperson='"+stfcod+"' or (isnull(sp.c_insampleperson,'')='' or (sp.c_opername='"+stfcod+"' or isnull(sp.c_opername,'')=''))"
			+" and isnull(sp.c_splnum,'')='' and isnull(sp.c_gesnum,'')='') ";
		}
		// strWhere is appended right after the base condition, so it must start with a connector
		// such as "and"; an empty clause just adds a space.
		strSQL += (strWhere + " "+ordSql );
			
			// Every matching row is fetched; paging is done in Java below.
			ArrayList arrayResult = dbOperator.execSQL(strSQL, 47);
			ArrayList arraySample = null;
			if (arrayResult != null && arrayResult.size() > 0) {
				for(int i =0;i<arrayResult.size();i++)
				{
					// Only rows whose 0-based position falls in [pageCount*(pageIndex-1),
					// pageCount*pageIndex) are mapped, so page 2 of size 10 keeps positions 10 to
					// 19. count keeps rising through all rows to give the total.
					if(count>=pageCount*(pageIndex-1) && count < (pageCount*pageIndex)){
						arraySample =(ArrayList)arrayResult.get(i);
						SampleData sd = new SampleData();
						sd.setListNo(Integer.parseInt(arraySample.get(0).toString()));
						sd.setProductNum((String)arraySample.get(1));
						sd.setBarCode((String)arraySample.get(2));
						sd.setCName((String)arraySample.get(3));
						sd.setEName((String)arraySample.get(4));
						sd.setStandard((String)arraySample.get(5));
						sd.setProArea((String)arraySample.get(6));
						sd.setGrade((String)arraySample.get(7));
						sd.setSplNum((String)arraySample.get(8));
						sd.setSplName((String)arraySample.get(9));
						if ( (arraySample.get(10) != null) && (!arraySample.get(10).toString().trim().equals("") )) {
							sd.setVol(new java.math.BigDecimal( arraySample.get(10).toString()));
						}
						if ( (arraySample.get(11) != null) && (!arraySample.get(11).toString().trim().equals("") )) {
							sd.setWeight(new java.math.BigDecimal(arraySample.get(11).toString()));
						}
						sd.setSystemNum((String) arraySample.get(12));
						sd.setSuppItemNum((String) arraySample.get(13));
						sd.setSampLingPerson((String) arraySample.get(14));
						sd.setInsamplePerson((String) arraySample.get(15));
						if(arraySample.get(16)!= null){
							sd.setinStockDate(Timestamp.valueOf(arraySample.get(16).toString()));
						}
						if ( (arraySample.get(17) != null) && (!arraySample.get(17).toString().trim().equals("") )) {
							sd.setinStockQty(new java.math.BigDecimal(arraySample.get(17).toString()));
						}
						
						sd.setFacePic((String)arraySample.get(20));
						sd.setFacePicForAbb((String)arraySample.get(21));
						sd.setCustom1Pic((String)arraySample.get(22));
						sd.setCustom1PicForAbb((String)arraySample.get(23));
						sd.setCustom2Pic((String)arraySample.get(24));
						sd.setCustom2PicForAbb((String)arraySample.get(25));
						sd.setCustom3Pic((String)arraySample.get(26));
						sd.setCustom3PicForAbb((String)arraySample.get(27));
						sd.setCustom4Pic((String)arraySample.get(28));
						sd.setCustom4PicForAbb((String)arraySample.get(29));
						
						sd.setRemark((String)arraySample.get(30));
						sd.setEx1((String)arraySample.get(31));
						sd.setEx2((String)arraySample.get(32));
						sd.setEx3((String)arraySample.get(33));
						sd.setEx4((String)arraySample.get(34));
						sd.setEx5((String)arraySample.get(35));
		                sd.setEx6((String)arraySample.get(36));
		                sd.setEx7((String)arraySample.get(37));
						sd.setSource((String)arraySample.get(38));
		                sd.setGesnum((String)arraySample.get(39));
		                sd.setGesname((String)arraySample.get(40));
		                sd.setClsnum((String)arraySample.get(41));
		                sd.setPrice((String)arraySample.get(42));
		                sd.setExpressnum((String)arraySample.get(43));
		                sd.setGesitemnum((String)arraySample.get(44));
		                sd.setClsnam((String)arraySample.get(45));
		                sd.setUnit((String)arraySample.get(46));
						
						vt.add(sd);
				    }
					count++;
				}
			}
			// allCount is the total over all pages as a String, not the size of the Record vector.
			hm.put("Record",vt);
			hm.put("allCount",String.valueOf(count));

		} catch (Exception ex) {
			System.out.println("strSQL:"+strSQL);
			System.out.println("SampleSesBean.getSamples occur errors:"+ex.getMessage());
			setErrorMsg(ex.getMessage());
			return null;
		}finally {
            try{
                dbOperator.disConnect();
            }catch(Exception ex2){
            }
        }
        

		return hm;
	}
	
	/** 获取样品列表(按指定列返回当前页记录及总记录数)，params 为 strWhere 中 ? 的值 */
	public HashMap getSamples(String strkey,String strord,String strWhere,String usr_id,
			int pageCount,int pageIndex,String [] tblnum,String[] colnum,String[] sorts,Object... params) 
	{
		// Returns the page as lists of raw column values in colnum order followed by c_listno,
		// plus allCount; returns null on failure. params are bound to the placeholders in
		// strWhere.
		HashMap hm= new HashMap();
		DBManipulation1 dbOperator = null;
		String strSQL = "";
		if(strkey==null || !strkey.trim().matches("\\w+")) //排序列只取列名
		{
			strkey = "c_instockdate";
		}
		else
		{
			strkey = strkey.trim();
		}
		
		// strord is kept only when it is asc, desc (in any case) or blank; a blank value leaves
		// the default ascending order, and anything else becomes desc.
		if(strord == null || !strord.trim().matches("(?i)(asc|desc)?")) //排序方式只取 asc、desc
		{
			strord = "desc";
		}
		else
		{
			strord = strord.trim();		
		}
		
		String ordSql = " order by sp."+strkey;
		ordSql += " "+strord;
		int count = 0;
		
		ArrayList arraylist = new ArrayList();
		ArrayList al_Tmp = new ArrayList();
		ArrayList al_Tmp2 = new ArrayList();
		
		try {
			UsrPrmSesEJBBean usrPrmSesEJB = new UsrPrmSesEJBBean();
			dbOperator = new DBManipulation1("usr");
			
			if (usr_id==null )
			{
				usr_id = ""; 
			}
			else
			{
				usr_id = usr_id.trim();
			}
			
			//获取当前用户的业务员职员号
			String stfcod = "";
			List usrLst = new ArrayList(usrPrmSesEJB.getUsrLstActive(""));
			if (!"".equals(usr_id))	{
				for(int i = 0; i<usrLst.size(); i=i+4)	{
					if(((String)usrLst.get(i)).equals(usr_id))	{
						stfcod = ((String)usrLst.get(i+2)).trim();
					}
				}
			}	
			// The select list follows colnum, but only for entries whose table is tbt_samplelist.
			// c_splnum and c_gesnum show the matching name columns instead; other columns turn
			// null into an empty string, while c_instockdate keeps its own type.
			String selStr = "";
			for(int i = 0;i<tblnum.length;i++)
			{
				if("tbt_samplelist".equals(tblnum[i]))
				{						
					if("c_instockdate".equals(colnum[i]))
						selStr = selStr + "sp."+colnum[i]+","; //注意字符串的拼接				
					else if ("c_splnum".equals(colnum[i]))
						selStr = selStr + "isnull(sp.c_splname,'')" + ","; //注意字符串的拼接		
					else if ("c_gesnum".equals(colnum[i]))
						selStr = selStr + "isnull(sp.c_gesname,'')" + ","; //注意字符串的拼接	
					else
					selStr = selStr + "isnull(sp."+colnum[i]+",'')" + ","; //注意字符串的拼接
				}
			}
			// c_listno always comes last, so each row can be linked back to its sample even when
			// c_listno is not a configured column.
			selStr += "sp." + "c_listno ";
			
			if (strWhere==null)
			{
				strWhere = "";
			} else {
				strWhere = strWhere.trim();
			}
			//当用户拥有dsp权限时显示全部记录，无dsp，只显示登录用户为owner的样品
			String dspflag = usrPrmSesEJB.getOneModprm(usr_id,"T0210","c_dsp");
			// Applies the same display-flag and ownership rule as the six-argument overload.
			if (dspflag.trim().equals("T"))	{	
				strSQL = "select "+selStr
				+" from DBA.tbt_samplelist as sp"
				+" left join DBA.tba_goocls as cls"
				+" on sp.c_clsnum=cls.c_clsnum"
				+" where 1=1 ";
			}
			else {
				strSQL = "select "+selStr
				+" from DBA.tbt_samplelist as sp"
				+" left join DBA.tba_goocls as cls"
				+" on sp.c_clsnum=cls.c_clsnum"
				+" where "
				+" (sp.c_insampleperson='"+stfcod+"' or (isnull(sp.c_insampleperson,'')='' or (sp.c_opername='"+stfcod+"' or isnull(sp.c_opername,'')=''))"
				+" and isnull(sp.c_splnum,'')='' and isnull(sp.c_gesnum,'')='') ";
			}
			
			strSQL += (strWhere + " "+ordSql );
			
			// The expected column count is colnum.length+1, and below sorts[i] is matched to
			// result position i, so the two line up only when every tblnum entry is
			// tbt_samplelist.
			al_Tmp = dbOperator.execSQL(strSQL, colnum.length+1, params);
			for(Iterator it = al_Tmp.iterator();it.hasNext();)
			{
				  ArrayList al = new ArrayList();
				  al_Tmp2 = (ArrayList)it.next();
				  // Uses the same Java-side paging as the six-argument overload; count ends as the
				  // total number of matching rows.
				  if(count>=pageCount*(pageIndex -1) && count < (pageCount*pageIndex))
				  {
					  for(int i = 0 ; i<al_Tmp2.size()-1; i++) 
					  {
						  //数值列统一保留两位小数
						  if( "int".equals(sorts[i].trim()))
						  {
							  // Columns marked "int" pass their trimmed text through
							  // Utils.setScale with 2 and "A"; a null in such a column makes
							  // toString throw and the method returns null.
							  al.add(Utils.setScale(al_Tmp2.get(i).toString().trim(),2,"A"));
						  }
						  else
						  {
							  al.add(al_Tmp2.get(i));
						  }
					  }
					  //将listno 放在最后
					  al.add(al_Tmp2.get(al_Tmp2.size()-1));
					  arraylist.add(al);
				  }
				  count++;
			}
			
		} catch (Exception ex) {
			System.out.println("strSQL:"+strSQL);
			System.out.println("SampleSesBean.getSamples occur errors:"+ex.getMessage());
			setErrorMsg(ex.getMessage());
			return null;
		}finally {
            try{
                dbOperator.disConnect();
            }catch(Exception ex2){
            }
        }
        
		hm.put("Record",arraylist);
		hm.put("allCount",String.valueOf(count));
		return hm;
	}
	
	
	/**	获取样品列表，套打专用 */
	public HashMap getSamplesByPrint(String dbURL, String strWhere,
			String usr_id,String lisNo) {
		// Returns every matching row, with no paging, as lists of 80 values. "columns" names each
		// position in order and "allCount" gives the row count; returns null on failure.
		HashMap hm= new HashMap();
		DBManipulation1 dbOperator = null;
		String strSQL = "";
		String ordSql = " order by sp.c_instockdate desc";
		int count = 0;
		String strlisNo = "";
		String strcolumns = "";
		ArrayList arraylist = new ArrayList();
		ArrayList al_Tmp2 = new ArrayList();
		try {
			UsrPrmSesEJBBean usrPrmSesEJB = new UsrPrmSesEJBBean();
			// Both the connection and the active user list use dbURL, so this method can read a
			// different data source than the other list methods.
			dbOperator = new DBManipulation1("usr",dbURL);
			if (usr_id == null) {
				usr_id = "";
			} else {
				usr_id = usr_id.trim();
			}
			// 获取当前用户的业务员职员号
			String stfcod = "";
			List usrLst = new ArrayList(usrPrmSesEJB.getUsrLstActive(dbURL));
			if (!"".equals(usr_id)) {
				for (int i = 0; i < usrLst.size(); i = i + 4) {
					if (((String) usrLst.get(i)).equals(usr_id)) {
						stfcod = ((String) usrLst.get(i + 2)).trim();
					}
				}
			}
			if (lisNo==null)
				lisNo="";
			else
				lisNo=lisNo.trim();

			if (strWhere == null) {
				strWhere = "";
			} else {
				strWhere = strWhere.trim();
			}

			// A non-empty lisNo narrows the result to one sample through a placeholder. The
			// condition goes before strWhere, and only lisNo is ever bound, so strWhere must add
			// no placeholders of its own.
			if(!lisNo.equals(""))
			strlisNo=" and sp.c_listno = ? ";
			
			// 当用户拥有dsp权限时显示全部记录，无dsp，只显示登录用户为owner的样品
			String dspflag = usrPrmSesEJB.getOneModprm(usr_id, "T0210", "c_dsp");
			// Picture columns come back as '/enterdoc/Sample/' plus the stored file name, or ''
			// when none is stored. The operator's name, the supplier address, the supplier contact
			// flagged c_primrk 'Y', thirty goods extension columns and the warehouse name come
			// from left joins and subqueries, so they are null when nothing matches.
			strSQL = "select sp.c_listno," + "sp.c_productnum,"+ "sp.c_barcode,"+ "sp.c_cname,"
			+ "sp.c_ename,"+ "sp.c_standard,"+ "sp.c_proarea,"+ "sp.c_grade,"+ "sp.c_splnum,"+ "sp.c_splname,"
			+ "sp.c_vol," + "sp.c_weight,"+ "sp.c_systemnum,"+ "sp.c_suppitemnum," + "sp.c_samplingperson,"+ "sp.c_insampleperson,"
			+ "sp.c_instockdate," + "sp.c_instockqty,"+ "sp.c_outstockqty," + "sp.c_stockqty,"
            +" (if(isnull(sp.c_facepic,'')='')"
            +" then ''"
            +" else '/enterdoc/Sample/'+sp.c_facepic endif) as c_facepic,"
			+"(select stf.c_stfnam from  DBA.ta_stfcod as stf where stf.c_stfnum=sp.c_insampleperson) as insamplepersonname,"
			+ "sp.c_remark,"+ "sp.c_ex1,"
			+ "sp.c_ex2,"+ "sp.c_ex3,"+ "sp.c_ex4,"+ "sp.c_ex5," + "sp.c_ex6,"+ "sp.c_ex7,"+ "sp.c_source,"
			+ "sp.c_gesnum,"+ "sp.c_gesname,"+ "sp.c_clsnum,"+ "sp.c_price," + "sp.c_expressnum,"
			+ "sp.c_gesitemnum," + "cls.c_clsnam," + "sp.c_unit,"
			+"stf.c_stfnam," //经办人姓名
			+"spl.c_add,"   //供应商地址
			+"spc.c_connam,"+"spc.c_conmbl,"+"spc.c_offtel,"+"spc.c_confax,"
			+"goo.c_ex31,goo.c_ex32,goo.c_ex33,goo.c_ex34,goo.c_ex35,goo.c_ex36,goo.c_ex37,goo.c_ex38,goo.c_ex39,goo.c_ex40,"
			+"goo.c_ex41,goo.c_ex42,goo.c_ex43,goo.c_ex44,goo.c_ex45,goo.c_ex46,goo.c_ex47,goo.c_ex48,goo.c_ex49,goo.c_ex50,"
			+"goo.c_ex51,goo.c_ex52,goo.c_ex53,goo.c_ex54,goo.c_ex55,goo.c_ex56,goo.c_ex57,goo.c_ex58,goo.c_ex59,goo.c_ex60,"
			
		    +" (if(isnull(sp.c_custom1pic,'')='')"
            +" then ''"
            +" else '/enterdoc/Sample/'+sp.c_custom1pic endif) as custom1pic,"
			
			
		    +" (if(isnull(sp.c_custom2pic,'')='')"
            +" then ''"
            +" else '/enterdoc/Sample/'+sp.c_custom2pic endif) as custom2pic,"
			
		    +" (if(isnull(sp.c_custom3pic,'')='')"
            +" then ''"
            +" else '/enterdoc/Sample/'+sp.c_custom3pic endif) as custom3pic,"
		    
            +" (if(isnull(sp.c_custom4pic,'')='')"
            +" then ''"
            +" else '/enterdoc/Sample/'+sp.c_custom4pic endif) as custom4pic,"
            +" (select c_wahnam from tba_wahset where c_wahnum = sp.c_wahnum) as wahnam"
			
			+" from DBA.tbt_samplelist as sp"
			+" left join DBA.tba_goocls as cls"
			+" on sp.c_clsnum=cls.c_clsnum"
			+" left join DBA.ta_stfcod as stf on sp.c_opername = stf.c_stfnum"
			+" left join tba_splcod as spl on sp.c_splnum = spl.c_splnum"
			+" left join tba_splconman as spc on (spl.c_splnum = spc.c_splnum and isnull(spc.c_primrk,'')='Y')"
			+" left join tba_goocod as goo on sp.c_systemnum=goo.c_goonum"
			+" where 1=1 ";
			// Without the "T" flag, the same ownership condition as in getSamples is added, here
			// with a leading "and".
			if(!dspflag.trim().equals("T")){
				strSQL += " and (sp.c_insampleperson='" + stfcod
				+ "' or (isnull(sp.c_insampleperson,'')='' or (sp.c_opername='"
				+ stfcod
				+ "' or isnull(sp.c_opername,'')=''))"+" and isnull(sp.c_splnum,'')=''"+" and isnull(sp.c_gesnum,'')='') ";
			}
			strSQL =strSQL+(strlisNo+strWhere + " " + ordSql);

			// The 80 must match both the selected columns and the labels in strcolumns.
			ArrayList al_Tmp = lisNo.equals("") ? dbOperator.execSQL(strSQL, 80) : dbOperator.execSQL(strSQL, 80, lisNo);
			
			for (Iterator it = al_Tmp.iterator(); it.hasNext();) {
				ArrayList al = new ArrayList();
				al_Tmp2 = (ArrayList) it.next();
				for (int i = 0; i < 80; i++) {
					al.add(al_Tmp2.get(i));
				}
				arraylist.add(al);
				count++;
			}
			// Comma-separated labels for the 80 positions in select order; position 39 is labelled
			// opername but holds the operator's staff name from the join.
			strcolumns="listno,productnum,barcode,cname,ename,standard,proarea,grade,splnum,splname,vol,weight,systemnum,suppitemnum,samplingperson,insampleperson,instockdate,instockqty,"
				+"outstockqty,stockqty,facepic,insamplepersonname,remark,ex1,ex2,ex3,ex4,ex5,ex6,ex7,source,gesnum,gesname,clsnum,price,expressnum,gesitemnum,clsnam,unit,opername,spladd,spcconnam,spcconmbl,spcofftel,spcconfax,"
				+"gooex31,gooex32,gooex33,gooex34,gooex35,gooex36,gooex37,gooex38,gooex39,gooex40,gooex41,gooex42,gooex43,gooex44,gooex45,gooex46,gooex47,gooex48,gooex49,gooex50,"
				+"gooex51,gooex52,gooex53,gooex54,gooex55,gooex56,gooex57,gooex58,gooex59,gooex60,custom1pic,custom2pic,custom3pic,custom4pic,wahnam";
			hm.put("Record", arraylist);
			hm.put("allCount", String.valueOf(count));
			hm.put("columns",strcolumns);

		} catch (Exception ex) {
			System.out.println("strSQL:" + strSQL);
			System.out.println("SampleSesBean.getSamplesByPrint occur errors:"
					+ ex.getMessage());
			setErrorMsg(ex.getMessage());
			return null;
		} finally {
			try {
				dbOperator.disConnect();
			} catch (Exception ex2) {
			}
		}

		return hm;
	}
	
	/**	删除一个样品 */
	public void deleteOnesample(String listNo)throws EJBException
	{
			// Removes only the tbt_samplelist row and leaves its history rows and stock as they
			// are. Failures are recorded for getErrorMsg and not thrown, so the caller gets no
			// signal from the call itself.
			DBManipulation1 dbManipulation = null;
			String strSql = "";
			try
			{
				dbManipulation = new DBManipulation1("usr");			
				// listNo is bound exactly as given, with no trimming and no conversion to a
				// number.
				strSql ="delete DBA.tbt_samplelist where c_listno=?" ;
				dbManipulation.execUpdate(strSql, listNo) ;
			
			}
			catch(Exception ex)
			{
				System.out.println("SampleSesBean.deleteOnesample occur errors:"+ex.getMessage());
				setErrorMsg(ex.getMessage());						
			}
			finally {
            try{
                dbManipulation.disConnect();
            }catch(Exception ex2){
            }
   			 }
    }
 
		
		/**	更新一个样品图片名*/
		public  void pudOnesampleImg(String listNo,String imgname)throws EJBException 
		{
			// Changes only c_facepic and leaves the custom picture columns as they are.
			DBManipulation1 dbManipulation = null;
			String strSql = "";
			try
			{
				dbManipulation = new DBManipulation1("usr");	
                listNo=listNo.trim();
                // A blank list number becomes 0; a non-numeric or null one throws inside the try
                // and is only recorded as the error message.
                if("".equals(listNo))  listNo = "0";
				Integer inlistNo=Integer.valueOf(listNo);
				strSql ="update DBA.tbt_samplelist set c_facepic=?"
							+ " where c_listno=?" ;
				dbManipulation.execUpdate(strSql, imgname, inlistNo) ;
			}
			catch(Exception ex)
			{
				System.out.println("SampleSesBean.pudOnesampleImg occur errors:"+ex.getMessage());
				setErrorMsg(ex.getMessage());
			}
			finally {
            try{
                dbManipulation.disConnect();
            }catch(Exception ex2){
            }
   			 }
    } 	
   
		/**	得到一个样品图片*/
			public   HashMap getOnesampleImg(String listNo)throws EJBException
			{
				// Returns a map whose "record" entry is a list holding at most one row of five
				// picture names: c_facepic, then c_custom1pic to c_custom4pic. On failure the map
				// comes back empty, without the "record" key.
				DBManipulation1 dbManipulation = null;
				ArrayList al_Tmp= new ArrayList();
				ArrayList al_Tmp2= new ArrayList();
				ArrayList al = new ArrayList();
				HashMap   hm = new HashMap();
				String strSql = "";			
				try
				{
					dbManipulation = new DBManipulation1("usr");					
					strSql ="select c_facepic,c_custom1pic,c_custom2pic,c_custom3pic,c_custom4pic from DBA.tbt_samplelist where c_listno=?" ;
					al_Tmp = dbManipulation.execSQL(strSql,5,listNo) ;
					Iterator it = al_Tmp.iterator();
						
					// Only the first row is used if several share the list number.
					if(it.hasNext()){
					  	al_Tmp2 = (ArrayList)it.next();
					 	al.add(al_Tmp2);					 	
					}
					hm.put("record",al);
					}
					catch(Exception ex)
					{
						System.out.println("SampleSesBean.getOnesampleImg occur errors:"+ex.getMessage());
						setErrorMsg(ex.getMessage());
					}
					finally {
                    try{
                        dbManipulation.disConnect();
                    }catch(Exception ex2){
                    }
           			 }
                    
                return hm;
			
			}  	
			
		
   	
	
    public boolean isExistSamplenum(
        String productnum
        )
        throws EJBException
    {

        // Returns true when at least one sample has the product number after it is trimmed and
        // passed through Utils.specialReal and Utils.pasteStr. A null number is checked as an
        // empty one, and errors are logged and rethrown as EJBException.
        DBManipulation1 dbManipulation = null;
        ArrayList al_Tmp= new ArrayList();
        boolean flag=false;
        String strSql = "";

        try{
            dbManipulation = new DBManipulation1("usr");
            if (productnum==null) productnum="";
            productnum=productnum.trim();
            productnum=Utils.specialReal(productnum);
            productnum=Utils.pasteStr(productnum);
            // The processed number is concatenated into the statement rather than bound.
            strSql = "select 1 from DBA.tbt_samplelist "
            + " where c_productnum='"+productnum+"' ";
            al_Tmp = dbManipulation.execSQL(strSql,1);

            Iterator it = al_Tmp.iterator();
            if(it.hasNext()){
               flag=true;
            }
        }catch(Exception ex){
            log.writeLog("ERROR","","","SampleSesBean","isExistSamplenum()",ex.getMessage());
            String error=ExceptionHandle.exceptionHandle(3,ex.getMessage());
            throw new EJBException(error);
        } finally {
            try{
                dbManipulation.disConnect();
            }catch(Exception ex2){
            }
        }
        
        return flag;
    }
    
    
    /**
     * 获取样品登记上传附件文档路径
     */
    public String getComeSampleAffix(String productnum){
    	// Returns the trimmed c_docnam of the first sample with this product number, or "" when
    	// none matches. A null c_docnam makes toString throw, which comes back as EJBException.
    	DBManipulation1 dbManipulation=null;
    	ArrayList al_Tmp= new ArrayList();
        String result="";
        String strSql="";
        try{
        	if(productnum == null)productnum="";
        	productnum=productnum.trim();
        	dbManipulation=new DBManipulation1("usr");
        	
        	strSql="select c_docnam from DBA.tbt_samplelist where c_productnum = ?";
        	al_Tmp=dbManipulation.execSQL(strSql,1,productnum);
        	if(al_Tmp.size()>0){
        		result=((ArrayList)al_Tmp.get(0)).get(0).toString().trim();
        	}

        }catch(Exception ex){
        	log.writeLog("ERROR","","","SampleSesBean","getComeSampleAffix**********strSql:"+strSql,ex.getMessage());
        	throw new EJBException(ex.getMessage());
        }finally {
            try{
            	dbManipulation.disConnect();
            }catch(Exception ex2){
            }
        }
        return result;
    }
    
    /**
     *更新样品登记上传文档导出文件名称
     */
    public void updComeSampleAffix(String productnum,String changeValue){
    	// Sets c_docnam on every sample with the trimmed product number. Null arguments are
    	// treated as empty strings, and errors are logged and rethrown.
    	DBManipulation1 dbManipulation =null;
    	String strSql = "";
    	try{
    		if(productnum == null)productnum = "";
    		if(changeValue == null)changeValue="";
    		
    		productnum = productnum.trim();
    		changeValue = changeValue.trim();
    		
    		dbManipulation = new DBManipulation1("usr");
    		strSql = "update DBA.tbt_samplelist set c_docnam = ? where c_productnum = ?";
    		dbManipulation.execUpdate(strSql, changeValue, productnum);
    	}catch (Exception ex) {
    		log.writeLog("ERROR","","","SampleSesBean","updComeSampleAffix***********strSql:"+strSql,ex.getMessage());
        	throw new EJBException(ex.getMessage());
		}finally {
            try{
            	dbManipulation.disConnect();
            }catch(Exception ex2){
            }
        }
    }
    
    /**
     * Appends a history row of type 'G' for the sample's product. The list query adds this
     * quantity to the computed in-stock quantity, and getSample subtracts it from a c_bname's
     * outstanding quantity when c_opername equals that c_bname. Only the text, quantity and
     * warehouse fields are defaulted; the product number and the date are bound as they are,
     * possibly null.
     */
    public void updSamplehistroy(SampleData sampleData) 
    {
    	DBManipulation1 dbManipulation =null;
    	String strSql = "";
    	try{
    		
    		  String strBarCode = null;
    	        String strCName = null;
    	        java.sql.Timestamp dateinStock = null;
    	        java.math.BigDecimal decQty = null;
    	        String productnum = null;
    			String strOpername = null;
    			String strWahnum = null;

    	        productnum = sampleData.getProductNum();
    	        dateinStock = sampleData.getinStockDate();
    	        strBarCode = sampleData.getBarCode();
    			if (strBarCode == null) strBarCode = "";
    			strCName = sampleData.getCName();
    			if (strCName == null) strCName = "";
    			decQty = sampleData.getinStockQty();
    			if (decQty == null) decQty = new BigDecimal("0");
    			strOpername = sampleData.getStrOpername(); 
    			if (strOpername == null) strOpername = "";
    			strWahnum = sampleData.getStrWahnum(); 
    			if (strWahnum == null) strWahnum = "";

    		dbManipulation = new  DBManipulation1("usr");
    		strSql="insert into tbt_samplelist_history(c_productnum,c_goonam,c_barcode,c_wahnum,c_instockdate,c_instockqty,c_opername,c_type) values(?,?,?,?,?,?,?,'G')";
    		dbManipulation.execUpdate(strSql,productnum,strCName,strBarCode,strWahnum,dateinStock,decQty,strOpername);
    	}catch (Exception ex) {
    		log.writeLog("ERROR","","","SampleSesBean","updSamplehistroy***********strSql:"+strSql,ex.getMessage());
        	throw new EJBException(ex.getMessage());
		}finally {
            try{
            	dbManipulation.disConnect();
            }catch(Exception ex2){
            }
        }
    }
    
    /**
     * Builds a dom4j document with one row per warehouse, c_bname and product, giving the sum of
     * 'J' c_qty minus the sum of 'G' c_instockqty whose c_opername equals that c_bname. Only
     * groups with a positive result are listed: 5 from 'J' and 2 from 'G' give qty 3, while 2 and
     * 2 give no row.
     */
    public Document getSample(String tenantID,String barcode) 
    {
    	DBManipulation1 dbManipulation = null;
   	 	ArrayList al_Tmp= new ArrayList();
   	 	ArrayList al_Tmp2= new ArrayList();
   	 	String strSql = "";
   	 	String goonum = "";
   	 	String goonam = "";
   	 	String barcode2 = "";
   	 	String wahnam = "";
   	 	String wahnum = "";
   	 	String bdate = "";
   	 	String bname ="";
   	 	String qty = "";
   	try
   	{
   		// A blank tenant falls back to "DBA". The value is used both as the connection target and
   		// as the schema prefix of the history table, which is why it is limited to word
   		// characters.
   		if(tenantID != null&&!(tenantID.trim().equals("")))
   			tenantID=tenantID.trim();
   		else
   			tenantID="DBA";
   		if(!tenantID.matches("\\w+")) //账套号拼入 SQL，只取名称
   			throw new Exception("账套号无效:"+tenantID);
   		dbManipulation = new DBManipulation1("usr",tenantID);	
   		// goonam, barcode and bdate come from top 1 subqueries over the same group, and bdate
   		// takes the latest c_bdate. The WHERE filters on the qty alias computed in the select
   		// list.
   		strSql = "select sh.c_productnum,(select top 1 c_goonam from tbt_samplelist_history where c_productnum=sh.c_productnum and c_bname=sh.c_bname " +
   				"and c_wahnum=sh.c_wahnum) as goonam," +
   				"(select top 1 c_barcode from tbt_samplelist_history where c_productnum=sh.c_productnum and c_bname=sh.c_bname and c_wahnum=sh.c_wahnum) as barcode," +
   				"(select top 1 c_bdate from tbt_samplelist_history where c_productnum=sh.c_productnum and c_bname=sh.c_bname and c_wahnum=sh.c_wahnum order by c_bdate desc) as bdate," +
   				"sh.c_bname," +
   				"(select isnull(sum(isnull(c_qty,0)),0) from tbt_samplelist_history  where c_type = 'J' and c_productnum=sh.c_productnum and c_bname=sh.c_bname and c_wahnum=sh.c_wahnum)" +
   				"-(select isnull(sum(isnull(c_instockqty,0)),0) from tbt_samplelist_history where c_type = 'G' and  " +
   				"c_productnum=sh.c_productnum and c_opername=sh.c_bname and c_wahnum=sh.c_wahnum) as qty,"
   				+"(select c_wahnam from tba_wahset where c_wahnum = sh.c_wahnum) as wahnam,sh.c_wahnum from "+tenantID+".tbt_samplelist_history as sh where qty>0 ";
   		Object[] params = {};
   		// The barcode filter is added before GROUP BY because a WHERE condition has to come before
   		// it. It tests the barcode alias, and a null or empty barcode means no filter.
   		if (barcode != null && !"".equals(barcode)) {
   			strSql += " and barcode = ?";
   			params = new Object[] { barcode };
		}
   		strSql += " group by c_wahnum,c_bname,c_productnum ";
   		al_Tmp=dbManipulation.execSQL(strSql,8,params);
   		Iterator it = al_Tmp.iterator();
   		Document doc=DocumentHelper.createDocument();
   		Element ent=doc.addElement("ent");
   		while (it.hasNext()) {
   			al_Tmp2=(ArrayList)it.next();
   			Element row=ent.addElement("row");
   			// Each column becomes trimmed text, with null and the literal text "null" both mapped
   			// to "", so every row element gets all of its children.
   			if(al_Tmp2.get(0)==null)
   				goonum="";
   			else
   				goonum=al_Tmp2.get(0).toString().trim();
   				if("null".equals(goonum))
   					goonum="";
   			row.addElement("goonum").addText(goonum);

   			if(al_Tmp2.get(1)==null)
   				goonam="";
   			else
   				goonam=al_Tmp2.get(1).toString().trim();
   				if("null".equals(goonam))
   					goonam="";
   			row.addElement("goonam").addText(goonam);
   			if(al_Tmp2.get(2)==null)
   				barcode2="";
   			else
   				barcode2=al_Tmp2.get(2).toString().trim();
   			if("null".equals(barcode2))
					barcode2="";
			row.addElement("barcode").addText(barcode2);
			if(al_Tmp2.get(3)==null)
				bdate="";
			else
				bdate=al_Tmp2.get(3).toString().trim();
			// Dates keep their first ten characters, the date part of a yyyy-mm-dd timestamp
			// string; a non-empty value shorter than ten characters throws and surfaces as
			// EJBException.
			if("null".equals(bdate)||"".equals(bdate))
				bdate="";
			else
				bdate=bdate.substring(0, 10);
			row.addElement("bdate").addText(bdate);
			if(al_Tmp2.get(4)==null)
				bname="";
			else
				bname=al_Tmp2.get(4).toString().trim();
			if("null".equals(bname))
					bname="";
			row.addElement("bname").addText(bname);
			if(al_Tmp2.get(5)==null)
				qty="";
			else
				qty=al_Tmp2.get(5).toString().trim();
			if("null".equals(qty))
					qty="";
			row.addElement("qty").addText(qty);
			if(al_Tmp2.get(6)==null)
				wahnam="";
			else
				wahnam=al_Tmp2.get(6).toString().trim();
			if("null".equals(wahnam))
					wahnam="";
			row.addElement("wahnam").addText(wahnam);
			if(al_Tmp2.get(7)==null)
				wahnum="";
			else
				wahnum=al_Tmp2.get(7).toString().trim();
			if("null".equals(wahnum))
					wahnum="";
			row.addElement("wahnum").addText(wahnum);
			// listno is always "0" because each row sums history rows rather than naming a single
			// sample.
			row.addElement("listno").addText("0");
   			}

		return doc;
   	}
   	catch(Exception ex)
	{
   		System.out.println("strSql="+strSql);
		// Any failure is printed with the SQL, logged and rethrown as EJBException with the text
		// from ExceptionHandle.exceptionHandle(3, ...).
		String error = ExceptionHandle.exceptionHandle(3,ex.getMessage()); 
        log.writeLog("ERROR","","","SampleSesBean","getSample",ex.getMessage());
        throw new EJBException(error);
	}
	finally {
        try{
            if(dbManipulation != null)
            dbManipulation.disConnect();
        }catch(Exception ex2){
		}
	}
   	
    }
    
	/**
	 * 样品查询
	 * @param tenantID 当前账套号
	 * @param usr_id 当前用户号
	 * @param usrName 当前用户名
	 * @param bdate 开始日期
	 * @param edate 结束日期
	 * @param querytype 查询类型
	 * @param querydata 查询内容
	 * @param pageCount 每页记录数
	 * @param pageIndex 页次
	 * @param colid 排序列
	 * @param strorder 排序方式
	 * @param mod_id 模块号
	 * @return StringBuffer XML
	 */
	public StringBuffer searchOrderSample(String tenantID, String usr_id, String usrName, String bdate,
			String edate, String querytype, String querydata, int pageCount,
			int pageIndex, String colid, String strorder, String mod_id){

		// Produces the grid XML for the sample page. It reads display options, builds a date and
		// keyword filter, maps column metadata to a select list, fetches one page through the
		// varargs getSamples, and writes header cells and row cells plus picture, edit and delete
		// buttons.
		StringBuffer strXML = new StringBuffer();
		HashMap hm = new HashMap();
		String strWhere="";
		try{
	        // The delete permission flag is combined with ownership for each row to decide whether
	        // the delete button is active.
	        String delflag = usrPrmSesEJB.getOneModprm(usr_id,"T0210","c_del");
			
	        String language = optSesEJB.getOptUsrSet(tenantID, usr_id,"LANGUAGEFLG");
			language = Utils.nullToDefault(language, "zh-cn");
	        
			// The default page size must be one of the semicolon-separated choices; with a default
			// of "25" and choices "5;10;20", the first choice, 5, is used instead.
			String optValue = optSesEJB.getOptUsrSet(tenantID, usr_id, "ROWPERDEFAULTPAG");
	        optValue=Utils.nullToDefault(optValue, "20");
			String optValue2 = optSesEJB.getOptUsrSet(tenantID, usr_id, "ROWPERPAG");
			optValue2 = Utils.nullToDefault(optValue2, "5;10;20;50;100"); //默认分页选择
			StringTokenizer stToken2 = new StringTokenizer(optValue2,";");
			ArrayList al1 = new ArrayList();
			while(stToken2.hasMoreTokens()){
				al1.add(stToken2.nextToken());
			}
			int Pflag=0;
			for(int k=0;k<al1.size();k++){
				if(al1.get(k).toString().trim().equals(optValue)){
					Pflag=1;
					break;
				}
			}
			if(Pflag==0){
				stToken2 = new StringTokenizer(optValue2,";");
				optValue=stToken2.nextToken();
			}
			// A page size of 0 from the caller means the default page size is used.
			if(pageCount==0)
				pageCount=Integer.parseInt(optValue);
				// Open date bounds default to 1900-01-01 and 3000-01-01.
				bdate = Utils.nullToDefault(bdate, "1900-01-01");
				edate = Utils.nullToDefault(edate, "3000-01-01");
				// Each known querytype adds a LIKE on one column, using querydata after
				// Utils.specialChar, plus a date condition with two placeholders that getSamples
				// binds to bdate and edate. Rows dated exactly 1900-01-01 pass the date condition
				// whatever the range.
				if(querydata!=null&&!(querydata.trim().equals(""))&&querytype!=null){
					querydata=Utils.specialChar(querydata);
					if(querytype.equals("splname"))
						 strWhere=" and sp.c_splname like '%"+querydata+"%' "
						+" and (sp.c_instockdate between ? and ? or sp.c_instockdate = '1900-01-01')";
					else if(querytype.equals("itemname"))
						strWhere=" and sp.c_cname like '%"+querydata+"%' "
						+" and (sp.c_instockdate between ? and ? or sp.c_instockdate = '1900-01-01')";
					else if(querytype.equals("itemcode"))
						strWhere=" and sp.c_productnum like '%"+querydata+"%' "
						+" and (sp.c_instockdate between ? and ? or sp.c_instockdate = '1900-01-01')";
					else if(querytype.equals("barcode"))
						strWhere=" and sp.c_barcode like '%"+querydata+"%' "
						+" and (sp.c_instockdate between ? and ? or sp.c_instockdate = '1900-01-01')";
					else if(querytype.equals("gesname"))
						strWhere=" and sp.c_gesname like '%"+querydata+"%' "
						+" and (sp.c_instockdate between ? and ? or sp.c_instockdate = '1900-01-01')";
				}
				else {
					// Without search text, only the date condition is used.
					strWhere=" and (sp.c_instockdate between ? and ? or sp.c_instockdate = '1900-01-01')";
				}
			
			if (usr_id==null) usr_id = ""; else usr_id = usr_id.trim();
			String stfcod = "";
			// Uses the same flat user-list lookup as getSamples to find the user's staff code for
			// the delete check.
			List usrLst = new ArrayList(usrPrmSesEJB.getUsrLstActive(""));
	        if(!"".equals(usr_id)){
	        	for(int i=0;i<usrLst.size();i=i+4){
	        		if(((String)usrLst.get(i)).equals(usr_id)){
	        			stfcod = ((String)usrLst.get(i+2)).trim();
	        		}
	        	}
	        }
	        
            // Column metadata rows for mod_id, fetched with c_qryord. Each row is read by fixed
            // position: 11 table, 12 column, 1 default heading, 2 current heading, 21 English
            // heading, 3 label flag, 16 data type, 18 width.
            ArrayList arrayCol = modSes.getColPrpViaModNum(tenantID,mod_id,"c_qryord");
	
            String[] tblnum = new String[arrayCol.size()];
            String[] colnum = new String[arrayCol.size()];
            String[] length = new String[arrayCol.size()];
            String[] sorts = new String[arrayCol.size()];
            String[] temp = new String[arrayCol.size()];
            String[] tempEN = new String[arrayCol.size()];
            String[] dsplbl = new String[arrayCol.size()];
            String[] type = new String[arrayCol.size()];
            String c_tblnum="";String c_colnum = "";String c_coldftnam = "";String c_colcurnam = "";
            String c_dsplbl = "";String c_inputtyp = "";String c_datatyp = "";String c_editflg = "";
            String c_length = "";String c_colenam = "";
        
            for (int i = 0; i < arrayCol.size(); i++) {
                c_tblnum = ((ArrayList)arrayCol.get(i)).get(11)==null ? "" : ((ArrayList)arrayCol.get(i)).get(11).toString().trim();
                c_colnum = ((ArrayList)arrayCol.get(i)).get(12)==null ? "" : ((ArrayList)arrayCol.get(i)).get(12).toString().trim();
                c_coldftnam = ((ArrayList)arrayCol.get(i)).get(1)==null ? "" : ((ArrayList)arrayCol.get(i)).get(1).toString().trim();
                c_colcurnam = ((ArrayList)arrayCol.get(i)).get(2)==null ? "" : ((ArrayList)arrayCol.get(i)).get(2).toString().trim();
                c_colenam = ((ArrayList)arrayCol.get(i)).get(21)==null ? "" : ((ArrayList)arrayCol.get(i)).get(21).toString().trim(); //column english name
                c_dsplbl = ((ArrayList)arrayCol.get(i)).get(3)==null ? "" : ((ArrayList)arrayCol.get(i)).get(3).toString().trim();
                c_inputtyp = ((ArrayList)arrayCol.get(i)).get(15)==null ? "" : ((ArrayList)arrayCol.get(i)).get(15).toString().trim();
                c_datatyp = ((ArrayList)arrayCol.get(i)).get(16)==null ? "" : ((ArrayList)arrayCol.get(i)).get(16).toString().trim();
                c_editflg = ((ArrayList)arrayCol.get(i)).get(17)==null ? "" : ((ArrayList)arrayCol.get(i)).get(17).toString().trim();
                // A missing width defaults to "120".
                c_length = ((ArrayList)arrayCol.get(i)).get(18)==null ? "120" : ((ArrayList)arrayCol.get(i)).get(18).toString().trim();
                // A label flag of "Y" shows the column with hideFlag false; any other value hides
                // it.
                if("Y".equals(c_dsplbl)){
                    dsplbl[i] = "false";
                }else{
                    dsplbl[i] = "true";
                }
                tblnum[i] = c_tblnum;
                colnum[i] = c_colnum;
                length[i] = c_length;
                // Data type "N" marks the column "int", which makes getSamples round its values;
                // every other type is marked "str".
                if (c_datatyp.equals("N")){
                	sorts[i] = "int";
                }else if (c_datatyp.equals("C")){
                	sorts[i] = "str";
                }else{
                	sorts[i] = "str";
                }
                type[i] = "ro";
                // The current heading is used when it is set; otherwise the default heading is
                // used.
                temp[i] = Utils.nullToDefault(c_colcurnam, c_coldftnam);
                tempEN[i] = c_colenam;
            }
            
            // bdate and edate fill the two placeholders in strWhere. If getSamples returns null,
            // the hm.get call below throws and the method ends in EJBException.
            hm = getSamples(colid, strorder, strWhere, usr_id, pageCount, pageIndex, tblnum, colnum, sorts, bdate, edate);
            int cnt=Integer.parseInt((String)hm.get("allCount"));
    	    ArrayList arraylist = (ArrayList)hm.get("Record");
            strXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            strXML.append("<root>"); 
            strXML.append("<metadata category=\"page\">");
            strXML.append("<item name=\"title\">样品登记</item>");
            strXML.append("</metadata>");
            strXML.append("<setting>");
            strXML.append("<item name=\"pageCount\">"+pageCount+"</item>");
            strXML.append("<item name=\"pageCountList\">"+optValue2+"</item>");
            strXML.append("<item name=\"allCount\">"+cnt+"</item>");
            strXML.append("</setting>");
            strXML.append("<metadata category=\"form\">");
            strXML.append("</metadata>");    
            strXML.append("<metadata category=\"grid\">");  
            strXML.append("<rows name=\"grid1\">");   
            strXML.append("<head>"); 
            // English headings use tempEN and leave the sort attribute of the button columns
            // blank; other languages use temp, "na" and Chinese captions.
            if(language.equals("en-us")){
                for (int i = 0; i < tempEN.length; i++) {
                    strXML.append("<column id=\""+colnum[i]+"\" hideFlag=\""+dsplbl[i]+"\" type=\""+type[i]+"\" sort=\""+sorts[i]+"\" width=\""+length[i]+"\">"
                    +Utils.specialCharForXml(tempEN[i])
                    +"</column>");
                }
      			strXML.append("<column id=\"Picture\" hideFlag=\"false\" type=\"imgbtn\" sort=\"\" width=\"50\">Picture</column>");
      			strXML.append("<column id=\"Edit\" hideFlag=\"false\" type=\"imgbtn\" sort=\"\" width=\"50\">Edit</column>");
      			strXML.append("<column id=\"Delete\" hideFlag=\"false\" type=\"imgbtn\" sort=\"\" width=\"50\">Delete</column>");
            }else{
                for (int i = 0; i < temp.length; i++) {
                	String tempstr=temp[i];
                	// For c_leavedate, the heading text itself goes through
                	// Utils.emptyStrReturn10LengthTimestamp.
                	if(colnum[i].equals("c_leavedate")){
                		tempstr=Utils.emptyStrReturn10LengthTimestamp(tempstr);
                	}
                    strXML.append("<column id=\""+colnum[i]+"\" hideFlag=\""+dsplbl[i]+"\" type=\""+type[i]+"\" sort=\""+sorts[i]+"\" width=\""+length[i]+"\">"
                    +Utils.specialCharForXml(tempstr)
                    +"</column>");
                }
      			strXML.append("<column id=\"Picture\" hideFlag=\"false\" type=\"imgbtn\" sort=\"na\" width=\"50\">图片</column>");
      			strXML.append("<column id=\"Edit\" hideFlag=\"false\" type=\"imgbtn\" sort=\"na\" width=\"50\">编辑</column>");
      			strXML.append("<column id=\"Delete\" hideFlag=\"false\" type=\"imgbtn\" sort=\"na\" width=\"50\">删除</column>");
               
            }
            strXML.append("</head>");
			// Price and quantity display scales come from tenant options and default to 2 when
			// unset; a non-numeric option throws.
			String precision = optSesEJB.getOptVal(tenantID, "ITEMPRICEDECDIGITS");
			if(precision==null)
			{
				precision = "2";
			}
			int precision1 = Integer.parseInt(precision);
			
			String qtyprecision = optSesEJB.getOptVal(tenantID, "ITEMQTYDECDIGITS");
			if(qtyprecision==null)
			{
				qtyprecision = "2";
			}
			int qtyprecision1 = Integer.parseInt(qtyprecision);
			// mod_id must have at least five characters; its first five are used in every link.
			String mod_id1 = mod_id.substring(0, 5);
            if (arraylist != null) {
                for (int i=0; i<arraylist.size(); i++){
                	String c_opername="";String c_insampleperson="";
                	ArrayList al =(ArrayList)arraylist.get(i);
                    if (al != null) {
                    	strXML.append("<row id=\""+i+"\">");                   	
                    	String productnum = "";
                    	// The last value is c_listno, so only the first size-1 values become
                    	// visible cells, matching the head columns built from colnum.
                    	int num = al.size()-1;
                    	for(int j = 0;j < num;j++){
                    			strXML.append("<cell>");
                    			String tempvalue = al.get(j)==null ? "" : al.get(j).toString().trim();
                    			if(colnum[j].equals("c_instockdate")){
                    				// The date 1900-01-01 shows as an empty cell; other dates are
                    				// shortened by Utils.emptyStrReturn10LengthTimestamp.
                    				if(tempvalue.equals("1900-01-01 00:00:00.0")){
                    					tempvalue="";
                    				}else{
                    					tempvalue=Utils.emptyStrReturn10LengthTimestamp(tempvalue);
                    				}
                    			}else if(colnum[j].equals("c_productnum")){
                    				productnum=al.get(j)==null ? "" : al.get(j).toString().trim();
                    				// The product number cell becomes a link that opens the edit
                    				// page for this row's list number.
                    				tempvalue="<a href=\"#\" onClick='openModSubWin(\"../module/t0210_edit.jsp?mod_id="+mod_id1+"&action=mod&listno="+al.get(al.size()-1).toString().trim()+"\",\"t0210_edit\",\"top=0,left=0,width=828,height=610\")'>"+productnum+"</a>";
                    			}
								else if(colnum[j].equals("c_price")){
									if(tempvalue==null || tempvalue.equals(""))
										tempvalue="0.00";
									tempvalue = Utils.specialChar(tempvalue);
									BigDecimal bigcost = new BigDecimal(tempvalue);
									// With ROUND_HALF_DOWN and 2 digits, 2.345 shows as 2.34 and
									// 2.346 shows as 2.35.
									bigcost = bigcost.setScale(precision1, BigDecimal.ROUND_HALF_DOWN);
									tempvalue = bigcost + "";
                    			} else if (colnum[j].equals("c_instockqty")) {
                                        if (tempvalue == null
                                                        || tempvalue.equals(""))
                                                tempvalue = "0.00";
                                        tempvalue = Utils.specialChar(tempvalue);
                                        BigDecimal bigqty = new BigDecimal(tempvalue);
                                        bigqty = bigqty.setScale(qtyprecision1, BigDecimal.ROUND_HALF_DOWN);
                                        tempvalue = bigqty + "";
								}
                    			else if(colnum[j].equals("c_opername")){
                                    // The operator and the in-sample person are captured only when
                                    // those columns are configured; otherwise they stay empty for
                                    // the delete check.
                                    c_opername = al.get(j)==null ? "" : al.get(j).toString().trim();

                                }
                                else if(colnum[j].equals("c_insampleperson")){
                                    c_insampleperson=al.get(j)==null ? "" : al.get(j).toString().trim();

                                }
                    			// Every cell value, including the link markup, goes through
                    			// Utils.specialCharForXml before it is appended.
                    			String value=Utils.specialCharForXml(tempvalue);
                    			strXML.append(value);
                    			strXML.append("</cell>");
                    	}
                    	if(language.equals("en-us")){
                			strXML.append("<cell><![CDATA[../image/image.gif^picture^^^openModSubWin(\"../module/t0210_ifr_img.jsp?mod_id="+mod_id1+"&listno="+al.get(al.size()-1).toString().trim()+"\",\"t0210_ifr_img\",\"width=778,height=560,resizable\")");
                			strXML.append("]]></cell><cell>");
                			strXML.append("<![CDATA[../image/edit1.gif^edit^^^openModSubWin(\"../module/t0210_edit.jsp?mod_id="+mod_id1+"&action=mod&listno="+al.get(al.size()-1).toString().trim()+"\",\"t0210_edit\",\"top=0,left=0,width=828,height=610\")");
                			strXML.append("]]></cell><cell>");
                            // The delete button is active when the user has the delete flag, or
                            // when the staff code equals this row's operator or in-sample person;
                            // otherwise a disabled icon is shown.
                            if("T".equals(delflag.trim()) || stfcod.equals(c_opername)||stfcod.equals(c_insampleperson))
                            	strXML.append("<![CDATA[../image/del.gif^delete^^^dodelete(\""+al.get(al.size()-1).toString().trim()+"\")]]>");
                            else 
                            	strXML.append("<![CDATA[../image/del1.gif^delete]]>");
                    	}else{
                			strXML.append("<cell><![CDATA[../image/image.gif^图片^^^openModSubWin(\"../module/t0210_ifr_img.jsp?mod_id="+mod_id1+"&listno="+al.get(al.size()-1).toString().trim()+"\",\"t0210_ifr_img\",\"width=778,height=560,resizable\")");
                			strXML.append("]]></cell><cell>");
                			strXML.append("<![CDATA[../image/edit1.gif^编辑^^^openModSubWin(\"../module/t0210_edit.jsp?mod_id="+mod_id1+"&action=mod&listno="+al.get(al.size()-1).toString().trim()+"\",\"t0210_edit\",\"top=0,left=0,width=828,height=610\")");
                			strXML.append("]]></cell><cell>");
                            if("T".equals(delflag.trim()) || stfcod.equals(c_opername)||stfcod.equals(c_insampleperson))
                            	strXML.append("<![CDATA[../image/del.gif^删除^^^dodelete(\""+al.get(al.size()-1).toString().trim()+"\")]]>");
                            else 
                            	strXML.append("<![CDATA[../image/del1.gif^删除]]>");
                    	}
                    	strXML.append("</cell>");
                    	strXML.append("</row>");
                    }
                }
            }
            strXML.append("</rows>");   
            strXML.append("</metadata>");
            strXML.append("</root>");    	
            
        
        } catch (Exception e) {
			// On failure the partial XML is printed, and the error is rethrown as EJBException
			// with the text from ExceptionHandle.exceptionHandle(3, ...).
			System.out.println("SampleSesBean-->searchOrderSample-->strXML="+strXML);
	        String error = ExceptionHandle.exceptionHandle(3,e.getMessage()); 
	        log.writeLog("ERROR","","","SampleSesBean","searchOrderSample",e.getMessage());
	        throw new EJBException(error);
        }
		return strXML;
	}

}
