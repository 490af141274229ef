/*
 * Wraps a ProductInfo with a refresh flag. state is NEW when the data needs refreshing and OLD
 * when it does not, and the constructor always starts it at NEW.
 */
package com.fennerix.buyer.entity;

/**
 * 包装了一层产品信息，方便下载更新操作
 */
public class WrapProductInfo {

	public static final int OLD = 0;
	public static final int NEW = 1;

	/**
	 * The wrapper holds the same ProductInfo object that was passed in, not a copy.
	 */
	private ProductInfo productInfo;
	private int state;//表明需要刷新还是不需要，0：不需要刷新，1：需要刷新数据

	public WrapProductInfo(ProductInfo productInfo) {
		this.productInfo = productInfo;
		this.state = NEW;
	}

	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * @return the productInfo
	 */
	public ProductInfo getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(ProductInfo productInfo) {
		this.productInfo = productInfo;
	}

}
