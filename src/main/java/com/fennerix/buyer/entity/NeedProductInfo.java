/*
 * Link row between a demand and a product, written to a local table through writeValues; the class
 * has no cursor parser of its own.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;

/**
 * 采购单与产品的关联，state 记录产品是否已读
 */
public class NeedProductInfo {

	private String needid;//采购单id
	private String productid;//产品id
	/**
	 * Stays WrapProductInfo.NEW unless the three-argument constructor passes a state; the
	 * no-argument constructor also leaves both ids null.
	 */
	private int state = WrapProductInfo.NEW;//0：已读 1：未读

	public NeedProductInfo() {
	}

	public NeedProductInfo(String needid, String productid) {
		this.needid = needid;
		this.productid = productid;
	}

	public NeedProductInfo(String needid, String productid, int state) {
		this(needid, productid);
		this.state = state;
	}

	public String getNeedid() {
		return needid;
	}

	public String getProductid() {
		return productid;
	}

	public ContentValues writeValues() {
		ContentValues values = new ContentValues();
		values.put("needid", needid);
		values.put("productid", productid);
		values.put("state", state);
		return values;
	}
}
