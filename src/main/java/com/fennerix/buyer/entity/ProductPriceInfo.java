/*
 * Price for one colour number of a product, Serializable; PriceUtils searches lists of these and
 * finds their price range.
 */
package com.fennerix.buyer.entity;

import java.io.Serializable;

/**
 * 颜色价格
 */
public class ProductPriceInfo implements Serializable {

	private String no;//颜色编号
	private float price;//价格

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
