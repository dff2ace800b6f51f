/*
 * Holds one record of plain values: text fields for identity, names, supplier, class, unit, price
 * and people, BigDecimal volume, weight and quantity, a stock-in Timestamp, picture fields each
 * paired with a short-name field, seven spare text slots, a list number and a source. No method
 * computes or validates anything; each setter stores its argument and each getter returns the
 * stored field. Most fields can be reached through two accessor pairs, a short-named one and one
 * whose name carries the type prefix (Str, Dec, Int), and both pairs act on the same field, so a
 * value written through either is read back through both. Instances are mutable with no
 * synchronization.
 */
package sample;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Default Java serialization writes every non-transient field below; String, BigDecimal, Timestamp
 * and int are all serializable, so any new field must be serializable too or writing an instance
 * will fail.
 */
public class SampleData implements Serializable {

	/**
	 * Every reference field starts as null, so each getter returns null until its setter has been
	 * called, and callers must handle that.
	 */
	private String strProductNum = null; //货号
	private String strBarCode = null; //商品条码
	private String strCName = null; //中文名称
	private String strEName = null; //英文名称
	private String strStandard = null; //规格
	private String strProArea = null; //产地
	private String strGrade = null; //等级
	private String strSplNum = null; //供应商编号
	private String strSplName = null; //供应商名称
	/**
	 * BigDecimal values are immutable, so storing the caller's reference here cannot be changed
	 * behind this object; setVol and setDecVol both write this field.
	 */
	private BigDecimal decVol = null; //体积
	private BigDecimal decWeight = null; //重量
	private String strSystemNum = null; //商品系统货号
	private String strSuppItemNum = null; //供应商货号
	private String strSampLingPerson = null; //抽样员
	private String strInsamplePerson = null; //抽样员2
	/**
	 * Timestamp is mutable and is stored and returned by reference with no copy, so a caller that
	 * changes the object returned by getinStockDate or getDateinStock changes this record's value
	 * as well.
	 */
	private Timestamp DateinStock = null; //入库时间
	/**
	 * Written by both setinStockQty and setDecQty; whichever runs last decides what both getters
	 * return.
	 */
	private BigDecimal decQty = null; //数量

	/**
	 * Each picture field and its ForAbb partner are independent: setting a picture does not fill
	 * or clear its partner, so callers must set both.
	 */
	private String strFacePic = null; //外观正面照片
	private String strFacePicForAbb = null; //照片简称
	private String strCustom1Pic = null;
	private String strCustom1PicForAbb = null;
	private String strCustom2Pic = null;
	private String strCustom2PicForAbb = null;
	private String strCustom3Pic = null;
	private String strCustom3PicForAbb = null;
	private String strCustom4Pic = null;
	private String strCustom4PicForAbb = null;

	/**
	 * Spare text slots with no meaning enforced here; any string or null is kept as given.
	 */
	private String strEx1 = null;
	private String strEx2 = null;
	private String strEx3 = null;
	private String strEx4 = null;
	private String strEx5 = null;
	private String strEx6 = null;
	private String strEx7 = null;

	private String strRemark = null; //备注

	/**
	 * A primitive int, so it is never null and reads 0 until set; a record that was never numbered
	 * cannot be told apart from one explicitly set to 0.
	 */
	private int intListNo = 0; //序号

	private String strSource = null; //来源

	/**
	 * These fields have no initializer but, as object fields, still start as null, exactly like
	 * the ones above.
	 */
	private String strGesnum;  //供应商货号
	private String strGesname;  //供应商名称
	private String strExpressnum ; //客户条码
	private String strClsnum;  //类别
	/**
	 * Kept apart from strSuppItemNum even though both carry the same label; setting one leaves the
	 * other unchanged, so code reading one must not expect the other's value.
	 */
	private String strGesitemnum ; //供应商货号
	/**
	 * Held as text with no parsing, so "12.50" is stored and returned as that string; code that
	 * needs a number must convert it and handle null or non-numeric text itself.
	 */
	private String strPrice ; //到货价
	private String strClsnam ; //类别名称；
	private String strUnit ; //单位
	/**
	 * strOpername and strWahnum each have only the single Str-prefixed accessor pair near the end
	 * of the class.
	 */
	private String strOpername;//抽样人员
	private String strWahnum ;  //仓库编号
	
	
	/**
	 * Every setter in the class assigns its argument directly, with no null check or trimming, so
	 * passing null clears the field.
	 */
	public void setProductNum(String inStrProductNum) {
		this.strProductNum = inStrProductNum;
	}

	public String getProductNum() {
		return this.strProductNum;
	}

	public void setBarCode(String inStrBarCode) {
		this.strBarCode = inStrBarCode;
	}

	public String getBarCode() {
		return this.strBarCode;
	}

	public void setCName(String inStrCName) {
		this.strCName = inStrCName;
	}

	public String getCName() {
		return this.strCName;
	}
   
	public void setEName(String inStrEName) {
		this.strEName = inStrEName;
	}

	public String getEName() {
		return this.strEName;
	}

	public void setStandard(String inStrStandard) {
		this.strStandard = inStrStandard;
	}

	public String getStandard() {
		return this.strStandard;
	}

	public void setProArea(String inStrProArea) {
		this.strProArea = inStrProArea;
	}

	public String getProArea() {
		return this.strProArea;
	}

	public void setGrade(String inStrGrade) {
		this.strGrade = inStrGrade;
	}

	public String getGrade() {
		return this.strGrade;
	}

	public void setSplNum(String inStrSplNum) {
		this.strSplNum = inStrSplNum;
	}

	public String getSplNum() {
		return this.strSplNum;
	}

	public void setSplName(String inStrSplName) {
		this.strSplName = inStrSplName;
	}

	public String getSplName() {
		return this.strSplName;
	}

	public void setVol(BigDecimal inDecVol) {
		this.decVol = inDecVol;
	}

	public BigDecimal getVol() {
		return this.decVol;
	}

	public void setWeight(BigDecimal inDecWeight) {
		this.decWeight = inDecWeight;
	}

	public BigDecimal getWeight() {
		return this.decWeight;
	}

	public void setSystemNum(String inStrSystemNum) {
		this.strSystemNum = inStrSystemNum;
	}

	public String getSystemNum() {
		return this.strSystemNum;
	}

	public void setSuppItemNum(String inStrSuppItemNum) {
		this.strSuppItemNum = inStrSuppItemNum;
	}

	public String getSuppItemNum() {
		return this.strSuppItemNum;
	}

	public void setSampLingPerson(String inStrSampLingPerson) {
		this.strSampLingPerson = inStrSampLingPerson;
	}

	public String getSampLingPerson() {
		return this.strSampLingPerson;
	}

	public void setInsamplePerson(String inStrInsamplePerson) {
		this.strInsamplePerson = inStrInsamplePerson;
	}

	public String getInsamplePerson() {
		return this.strInsamplePerson;
	}

	/**
	 * Writes the same field as setDateinStock further down; the lower-case "in" prefix is part of
	 * the method name callers must use.
	 */
	public void setinStockDate(Timestamp inDateinStock) {
		this.DateinStock = inDateinStock;
	}

	public Timestamp getinStockDate() {
		return this.DateinStock;
	}
	
	public void setinStockQty(BigDecimal inDecQty) {
		this.decQty = inDecQty;
	}

	public BigDecimal getinStockQty() {
		return this.decQty;
	}

	public void setFacePic(String inStrFacePic) {
		this.strFacePic = inStrFacePic;
	}

	public String getFacePic() {
		return this.strFacePic;
	}

	public void setFacePicForAbb(String inStrFacePicForAbb) {
		this.strFacePicForAbb = inStrFacePicForAbb;
	}

	public String getFacePicForAbb() {
		return this.strFacePicForAbb;
	}

	public void setCustom1Pic(String inStrCustom1Pic) {
		this.strCustom1Pic = inStrCustom1Pic;
	}

	public String getCustom1Pic() {
		return this.strCustom1Pic;
	}

	public void setCustom1PicForAbb(String inStrCustom1PicForAbb) {
		this.strCustom1PicForAbb = inStrCustom1PicForAbb;
	}

	public String getCustom1PicForAbb() {
		return this.strCustom1PicForAbb;
	}

	public void setCustom2Pic(String inStrCustom2Pic) {
		this.strCustom2Pic = inStrCustom2Pic;
	}

	public String getCustom2Pic() {
		return this.strCustom2Pic;
	}

	public void setCustom2PicForAbb(String inStrCustom2PicForAbb) {
		this.strCustom2PicForAbb = inStrCustom2PicForAbb;
	}

	public String getCustom2PicForAbb() {
		return this.strCustom2PicForAbb;
	}

	public void setCustom3Pic(String inStrCustom3Pic) {
		this.strCustom3Pic = inStrCustom3Pic;
	}

	public String getCustom3Pic() {
		return this.strCustom3Pic;
	}

	public void setCustom3PicForAbb(String inStrCustom3PicForAbb) {
		this.strCustom3PicForAbb = inStrCustom3PicForAbb;
	}

	public String getCustom3PicForAbb() {
		return this.strCustom3PicForAbb;
	}

	public void setCustom4Pic(String inStrCustom4Pic) {
		this.strCustom4Pic = inStrCustom4Pic;
	}

	public String getCustom4Pic() {
		return this.strCustom4Pic;
	}
	
	/**
	 * The getter comes before its setter here, unlike the other pairs; order in the source has no
	 * effect.
	 */
	public String getCustom4PicForAbb() {
		return strCustom4PicForAbb;
	}

	public void setCustom4PicForAbb(String inStrCustom4PicForAbb) {
		this.strCustom4PicForAbb = inStrCustom4PicForAbb;
	}

	public void setEx1(String inStrEx1) {
		this.strEx1 = inStrEx1;
	}

	public String getEx1() {
		return this.strEx1;
	}

	public void setEx2(String inStrEx2) {
		this.strEx2 = inStrEx2;
	}

	public String getEx2() {
		return this.strEx2;
	}
   
	public void setEx3(String inStrEx3) {
		this.strEx3 = inStrEx3;
	}

	public String getEx3() {
		return this.strEx3;
	}

	public void setEx4(String inStrEx4) {
		this.strEx4 = inStrEx4;
	}

	public String getEx4() {
		return this.strEx4;
	}

	public void setEx5(String inStrEx5) {
		this.strEx5 = inStrEx5;
	}

	public String getEx5() {
		return this.strEx5;
	}

	public void setEx6(String inStrEx6) {
		this.strEx6 = inStrEx6;
	}

	public String getEx6() {
		return this.strEx6;
	}

	public void setEx7(String inStrEx7) {
		this.strEx7 = inStrEx7;
	}

	public String getEx7() {
		return this.strEx7;
	}

	public void setRemark(String inStrRemark) {
		this.strRemark = inStrRemark;
	}

	public String getRemark() {
		return this.strRemark;
	}

	/**
	 * setListNo and setIntListNo both write intListNo. For example, setListNo(3) followed by
	 * setIntListNo(5) leaves getListNo returning 5.
	 */
	public void setListNo(int inIntListNo) {
		this.intListNo = inIntListNo;
	}

	public int getListNo() {
		return this.intListNo;
	}

	/**
	 * The source text is stored as given; nothing here restricts which values are allowed.
	 */
	public void setSource(String inStrSource) {
		this.strSource = inStrSource;
	}

	public String getSource() {
		return this.strSource;
	}

	public void setGesnum(String inStrGesnum) {
		this.strGesnum = inStrGesnum;
	}

	public String getGesnum() {
		return this.strGesnum;
	}

	public void setGesname(String inStrGesname) {
		this.strGesname = inStrGesname;
	}

	public String getGesname() {
		return this.strGesname;
	}

	public void setExpressnum(String inStrExpressnum) {
		this.strExpressnum = inStrExpressnum;
	}

	public String getExpressnum() {
		return this.strExpressnum;
	}

	public void setClsnum(String inStrClsnum) {
		this.strClsnum = inStrClsnum;
	}

	public String getClsnum() {
		return this.strClsnum;
	}

	/**
	 * Both this method and setStrClsnam write strClsnam.
	 */
	public void setClsnam(String inStrClsnam) {
		this.strClsnam = inStrClsnam;
	}
	public String getClsnam() {
		return this.strClsnam;
	}
	public void setGesitemnum(String inStrGesitemnum) {
		this.strGesitemnum = inStrGesitemnum;
	}

	public String getGesitemnum() {
		return this.strGesitemnum;
	}

	/**
	 * Pairs with setStrPrice; both store the same text field.
	 */
	public void setPrice(String inStrPrice) {
		this.strPrice = inStrPrice;
	}

	public String getPrice() {
		return this.strPrice;
	}

	/**
	 * setUnit's matching getter is getUnit near the end of the class, and setStrUnit writes the
	 * same field.
	 */
	public void setUnit(String inStrUnit) {
		this.strUnit = inStrUnit;
	}
	
	/**
	 * From here through setStrUnit, each accessor pair works on a field that already has an
	 * accessor pair above. For example, setStrBarCode("X") followed by getBarCode() returns "X",
	 * so a change to one field affects callers of both names.
	 */
	public Timestamp getDateinStock() {
		return DateinStock;
	}

	public void setDateinStock(Timestamp dateinStock) {
		DateinStock = dateinStock;
	}

	/**
	 * Returns the same BigDecimal reference as getinStockQty.
	 */
	public BigDecimal getDecQty() {
		return decQty;
	}

	public void setDecQty(BigDecimal decQty) {
		this.decQty = decQty;
	}

	public BigDecimal getDecVol() {
		return decVol;
	}

	public void setDecVol(BigDecimal decVol) {
		this.decVol = decVol;
	}

	public BigDecimal getDecWeight() {
		return decWeight;
	}

	public void setDecWeight(BigDecimal decWeight) {
		this.decWeight = decWeight;
	}

	/**
	 * Reads the same int as getListNo, so both always agree.
	 */
	public int getIntListNo() {
		return intListNo;
	}

	public void setIntListNo(int intListNo) {
		this.intListNo = intListNo;
	}

	/**
	 * Works on the same field as setBarCode and getBarCode.
	 */
	public String getStrBarCode() {
		return strBarCode;
	}

	public void setStrBarCode(String strBarCode) {
		this.strBarCode = strBarCode;
	}

	public String getStrClsnam() {
		return strClsnam;
	}

	public void setStrClsnam(String strClsnam) {
		this.strClsnam = strClsnam;
	}

	public String getStrClsnum() {
		return strClsnum;
	}

	public void setStrClsnum(String strClsnum) {
		this.strClsnum = strClsnum;
	}

	/**
	 * Reads the same field as getCName.
	 */
	public String getStrCName() {
		return strCName;
	}

	public void setStrCName(String strCName) {
		this.strCName = strCName;
	}

	public String getStrCustom1Pic() {
		return strCustom1Pic;
	}

	public void setStrCustom1Pic(String strCustom1Pic) {
		this.strCustom1Pic = strCustom1Pic;
	}

	public String getStrCustom1PicForAbb() {
		return strCustom1PicForAbb;
	}

	public void setStrCustom1PicForAbb(String strCustom1PicForAbb) {
		this.strCustom1PicForAbb = strCustom1PicForAbb;
	}

	public String getStrCustom2Pic() {
		return strCustom2Pic;
	}

	public void setStrCustom2Pic(String strCustom2Pic) {
		this.strCustom2Pic = strCustom2Pic;
	}

	public String getStrCustom2PicForAbb() {
		return strCustom2PicForAbb;
	}

	public void setStrCustom2PicForAbb(String strCustom2PicForAbb) {
		this.strCustom2PicForAbb = strCustom2PicForAbb;
	}

	public String getStrCustom3Pic() {
		return strCustom3Pic;
	}

	public void setStrCustom3Pic(String strCustom3Pic) {
		this.strCustom3Pic = strCustom3Pic;
	}

	public String getStrCustom3PicForAbb() {
		return strCustom3PicForAbb;
	}

	public void setStrCustom3PicForAbb(String strCustom3PicForAbb) {
		this.strCustom3PicForAbb = strCustom3PicForAbb;
	}

	public String getStrCustom4Pic() {
		return strCustom4Pic;
	}

	public void setStrCustom4Pic(String strCustom4Pic) {
		this.strCustom4Pic = strCustom4Pic;
	}

	/**
	 * Returns the same value as getCustom4PicForAbb.
	 */
	public String getStrCustom4PicForAbb() {
		return strCustom4PicForAbb;
	}

	public void setStrCustom4PicForAbb(String strCustom4PicForAbb) {
		this.strCustom4PicForAbb = strCustom4PicForAbb;
	}

	public String getStrEName() {
		return strEName;
	}

	public void setStrEName(String strEName) {
		this.strEName = strEName;
	}

	/**
	 * The spare-slot pairs from here down match setEx1 to getEx7 one for one on the same fields.
	 */
	public String getStrEx1() {
		return strEx1;
	}

	public void setStrEx1(String strEx1) {
		this.strEx1 = strEx1;
	}

	public String getStrEx2() {
		return strEx2;
	}

	public void setStrEx2(String strEx2) {
		this.strEx2 = strEx2;
	}

	public String getStrEx3() {
		return strEx3;
	}

	public void setStrEx3(String strEx3) {
		this.strEx3 = strEx3;
	}

	public String getStrEx4() {
		return strEx4;
	}

	public void setStrEx4(String strEx4) {
		this.strEx4 = strEx4;
	}

	public String getStrEx5() {
		return strEx5;
	}

	public void setStrEx5(String strEx5) {
		this.strEx5 = strEx5;
	}

	public String getStrEx6() {
		return strEx6;
	}

	public void setStrEx6(String strEx6) {
		this.strEx6 = strEx6;
	}

	public String getStrEx7() {
		return strEx7;
	}

	public void setStrEx7(String strEx7) {
		this.strEx7 = strEx7;
	}

	/**
	 * Shares strExpressnum with setExpressnum and getExpressnum.
	 */
	public String getStrExpressnum() {
		return strExpressnum;
	}

	public void setStrExpressnum(String strExpressnum) {
		this.strExpressnum = strExpressnum;
	}

	public String getStrFacePic() {
		return strFacePic;
	}

	public void setStrFacePic(String strFacePic) {
		this.strFacePic = strFacePic;
	}

	public String getStrFacePicForAbb() {
		return strFacePicForAbb;
	}

	public void setStrFacePicForAbb(String strFacePicForAbb) {
		this.strFacePicForAbb = strFacePicForAbb;
	}

	/**
	 * Reads strGesitemnum only; strSuppItemNum is read through getStrSuppItemNum or
	 * getSuppItemNum.
	 */
	public String getStrGesitemnum() {
		return strGesitemnum;
	}

	public void setStrGesitemnum(String strGesitemnum) {
		this.strGesitemnum = strGesitemnum;
	}

	public String getStrGesname() {
		return strGesname;
	}

	public void setStrGesname(String strGesname) {
		this.strGesname = strGesname;
	}

	/**
	 * Shares strGesnum with setGesnum and getGesnum; it is separate from strSplNum.
	 */
	public String getStrGesnum() {
		return strGesnum;
	}

	public void setStrGesnum(String strGesnum) {
		this.strGesnum = strGesnum;
	}

	public String getStrGrade() {
		return strGrade;
	}

	public void setStrGrade(String strGrade) {
		this.strGrade = strGrade;
	}

	public String getStrInsamplePerson() {
		return strInsamplePerson;
	}

	public void setStrInsamplePerson(String strInsamplePerson) {
		this.strInsamplePerson = strInsamplePerson;
	}

	/**
	 * Returns the same unparsed text as getPrice.
	 */
	public String getStrPrice() {
		return strPrice;
	}

	public void setStrPrice(String strPrice) {
		this.strPrice = strPrice;
	}

	public String getStrProArea() {
		return strProArea;
	}

	public void setStrProArea(String strProArea) {
		this.strProArea = strProArea;
	}

	/**
	 * Returns the same field as getProductNum.
	 */
	public String getStrProductNum() {
		return strProductNum;
	}

	public void setStrProductNum(String strProductNum) {
		this.strProductNum = strProductNum;
	}

	public String getStrRemark() {
		return strRemark;
	}

	public void setStrRemark(String strRemark) {
		this.strRemark = strRemark;
	}

	/**
	 * Shares strSampLingPerson with the SampLingPerson pair; strInsamplePerson and strOpername are
	 * separate fields.
	 */
	public String getStrSampLingPerson() {
		return strSampLingPerson;
	}

	public void setStrSampLingPerson(String strSampLingPerson) {
		this.strSampLingPerson = strSampLingPerson;
	}

	public String getStrSource() {
		return strSource;
	}

	public void setStrSource(String strSource) {
		this.strSource = strSource;
	}

	public String getStrSplName() {
		return strSplName;
	}

	public void setStrSplName(String strSplName) {
		this.strSplName = strSplName;
	}

	/**
	 * Reads strSplNum, which is set by setSplNum or setStrSplNum but not by setGesnum.
	 */
	public String getStrSplNum() {
		return strSplNum;
	}

	public void setStrSplNum(String strSplNum) {
		this.strSplNum = strSplNum;
	}

	public String getStrStandard() {
		return strStandard;
	}

	public void setStrStandard(String strStandard) {
		this.strStandard = strStandard;
	}

	public String getStrSuppItemNum() {
		return strSuppItemNum;
	}

	public void setStrSuppItemNum(String strSuppItemNum) {
		this.strSuppItemNum = strSuppItemNum;
	}

	/**
	 * Returns the same field as getSystemNum.
	 */
	public String getStrSystemNum() {
		return strSystemNum;
	}

	public void setStrSystemNum(String strSystemNum) {
		this.strSystemNum = strSystemNum;
	}

	/**
	 * Returns the same field as getUnit below.
	 */
	public String getStrUnit() {
		return strUnit;
	}

	public void setStrUnit(String strUnit) {
		this.strUnit = strUnit;
	}

	/**
	 * The only short-named getter for strUnit. It pairs with setUnit above, so setUnit("box")
	 * followed by getUnit() or getStrUnit() returns "box".
	 */
	public String getUnit() {
		return this.strUnit;
	}

	/**
	 * Unlike most fields, strOpername has no short-named accessor pair.
	 */
	public String getStrOpername() {
		return strOpername;
	}

	public void setStrOpername(String strOpername) {
		this.strOpername = strOpername;
	}

	/**
	 * strWahnum, like strOpername, is reached only through this pair and starts as null until
	 * setStrWahnum is called.
	 */
	public String getStrWahnum() {
		return strWahnum;
	}

	public void setStrWahnum(String strWahnum) {
		this.strWahnum = strWahnum;
	}

}
