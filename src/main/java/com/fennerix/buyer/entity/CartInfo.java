/*
 * Cart line kept in a local table. writeValues turns it into a row and parseCussor fills it back
 * from a cursor, using the column names colorno and unit where the field names are color and
 * measure. setInfo attaches the full ProductInfo and copies its fid into productid, so the two
 * agree only when the product is set through that method.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 购物车中的一项；列名与 product 表不同，以便连表读取
 */
public class CartInfo {

	private int id;//购物车项id
	private String productid;//产品id
	private String needid;//采购单id
	private String color;//颜色编号
	private int num;//数量
	private float price;//单价
	private String measure;//单位

	private ProductInfo info;
	/**
	 * Selection state for the cart screen, held only in memory; an item read back through
	 * parseCussor starts unchecked again.
	 */
	private boolean checkflag = false;

	public int getId() {
		return id;
	}

	public String getProductid() {
		return productid;
	}

	public String getNeedid() {
		return needid;
	}

	public void setNeedid(String needid) {
		this.needid = needid;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public ProductInfo getInfo() {
		return info;
	}

	/**
	 * The product id is taken from the product.
	 */
	public void setInfo(ProductInfo info) {
		this.info = info;
		// Precondition: info must not be null, because its fid is read right after the assignment.
		this.productid = info.getFid();
	}

	public boolean getCheckflag() {
		return checkflag;
	}

	public void setCheckflag(boolean checkflag) {
		this.checkflag = checkflag;
	}

	/**
	 * cartid is left out so the database assigns it; checkflag is not stored.
	 */
	public ContentValues writeValues() {
		ContentValues values = new ContentValues();
		values.put("productid", productid);
		values.put("needid", needid);
		values.put("colorno", color);
		values.put("num", num);
		values.put("price", price);
		values.put("unit", measure);
		return values;
	}

	public boolean parseCussor(Cursor cussor) {
		// The cursor must be on a row that has cartid and the six other columns; cartid exists
		// only once the database has stored the row.
		id = cussor.getInt(cussor.getColumnIndex("cartid"));
		productid = cussor.getString(cussor.getColumnIndex("productid"));
		needid = cussor.getString(cussor.getColumnIndex("needid"));
		color = cussor.getString(cussor.getColumnIndex("colorno"));
		num = cussor.getInt(cussor.getColumnIndex("num"));
		price = cussor.getFloat(cussor.getColumnIndex("price"));
		measure = cussor.getString(cussor.getColumnIndex("unit"));
		// Always returns true, so callers cannot use the result to spot a bad row.
		return true;
	}
}
