/*
 * Holds one sample-bag entry that ties a product id, a user id and a need id to a state, plus an
 * attached ProductInfo and a selection flag. writeValues and parseCussor each move only part of
 * these fields to and from a database row, and they do not cover the same set.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;

public class SampleInfo {

	private int sampleid;//样本id
	private String productid;//产品id
	private String uid;//用户id
	private int state;//样本购物袋中的状态 

	private ProductInfo info;
	private boolean check;

	private String needid;

	public int getSampleid() {
		return sampleid;
	}

	public void setSampleid(int sampleid) {
		this.sampleid = sampleid;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public ProductInfo getInfo() {
		return info;
	}

	public void setInfo(ProductInfo info) {
		this.info = info;
	}

	public boolean getCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}


	public String getNeedid() {
		return needid;
	}

	public void setNeedid(String needid) {
		this.needid = needid;
	}

	public int getUptime() {
		return uptime;
	}

	public void setUptime(int uptime) {
		this.uptime = uptime;
	}

	/**
	 * uptime is declared after its accessors. It changes only through setUptime and is not written
	 * to or read from the row.
	 */
	private int uptime;



	/**
	 * Writes only needid, productid, uid and state. sampleid is not among the written keys,
	 * although parseCussor reads it.
	 */
	public ContentValues writeValues() {
		ContentValues values = new ContentValues();

		values.put("needid", needid);
		values.put("productid", productid);
		values.put("uid", uid);
		values.put("state", state);

		return values;

	}

	/**
	 * Reads needid, sampleid, productid and state from the current row and returns true. uid,
	 * uptime, info and check keep the values they had before.
	 */
	public boolean parseCussor(Cursor cussor) {

		needid = cussor.getString(cussor.getColumnIndex("needid"));
		sampleid = cussor.getInt(cussor.getColumnIndex("sampleid"));
		productid = cussor.getString(cussor.getColumnIndex("productid"));
		state = cussor.getInt(cussor.getColumnIndex("state"));

		return true;

	}

}
