/*
 * Holder for one demand the seller has already sent samples for, with the demand's fabric details
 * and the list of sample products; it has only getters and setters, so plist stays null until it
 * is set.
 */
package com.fennerix.buyer.entity;

import java.util.List;

/**
 * 已看样：卖家已寄样的采购单和寄来的布料
 */
public class HadSawSampleInfo {

	private String id;//采购单id
	private int num;//数量
	private String measure;//单位
	private String picurl;//图片地址，逗号分隔
	private String weight;//克重
	private String composition;//成分
	private int suptime;//寄样时间
	/**
	 * An int flag; nothing in this class limits it to 0 and 1.
	 */
	private int sended;//1：已寄出
	private List<ProductInfo> plist;//寄样的布料

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getComposition() {
		return composition;
	}

	public void setComposition(String composition) {
		this.composition = composition;
	}

	public int getSuptime() {
		return suptime;
	}

	public void setSuptime(int suptime) {
		this.suptime = suptime;
	}

	public int getSended() {
		return sended;
	}

	public void setSended(int sended) {
		this.sended = sended;
	}

	public List<ProductInfo> getPlist() {
		return plist;
	}

	/**
	 * Keeps a reference to the caller's list, so later changes to that list show up here.
	 */
	public void setPlist(List<ProductInfo> plist) {
		this.plist = plist;
	}
}
