/*
 * Fabric line of an order, Serializable and written to a local table with writeValues. The order
 * id is not a field, so the caller passes it on each write, and fid is stored under the column
 * productid.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * 订单中的布料
 */
public class OrderProductInfo implements Serializable {

	private String fid;//布料id
	private String name;//名称
	private String picurl;//图片地址，逗号分隔
	private String measure;//单位
	private String color;//颜色编号
	private float price;//单价
	private int cnum;//数量

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getCnum() {
		return cnum;
	}

	public void setCnum(int cnum) {
		this.cnum = cnum;
	}

	/**
	 * orderId is put as given, null included, so the same object can be written under several
	 * orders.
	 */
	public ContentValues writeValues(String orderId) {
		ContentValues values = new ContentValues();
		values.put("orderid", orderId);
		values.put("productid", fid);
		values.put("name", name);
		values.put("picurl", picurl);
		values.put("measure", measure);
		values.put("color", color);
		values.put("price", price);
		values.put("cnum", cnum);
		return values;
	}
}
