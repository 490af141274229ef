/*
 * Shipping address that is Serializable and can be stored in a local table. writeValues and
 * parseCussor mirror each other column for column, so a write followed by a read restores every
 * field. province, city, street and uptime have setters but no getters, so other code sees them
 * only through getFullAddress or the stored row.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

/**
 * 收货地址
 */
public class DeliveryInfo implements Serializable {

	private String aid;//地址id
	private String name;//收货人
	private String telnum;//联系电话
	private String province;//省
	private String city;//市
	private String street;//街道
	private String addr;//详细地址
	private String zip;//邮编
	private int type;//1：默认地址
	private int uptime;//更新时间

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelnum() {
		return telnum;
	}

	public void setTelnum(String telnum) {
		this.telnum = telnum;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUptime(int uptime) {
		this.uptime = uptime;
	}

	/**
	 * 省、市、街道和详细地址连在一起，空的部分略过
	 */
	public String getFullAddress() {
		// The parts are appended with no separator: with province A, city null, street B and addr
		// C the result is ABC. An empty string passes the null check but adds nothing, so the
		// result is empty when all four parts are null or empty.
		StringBuilder sb = new StringBuilder();
		for (String part : new String[]{province, city, street, addr}) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	public ContentValues writeValues() {
		ContentValues values = new ContentValues();
		values.put("aid", aid);
		values.put("name", name);
		values.put("telnum", telnum);
		values.put("province", province);
		values.put("city", city);
		values.put("street", street);
		values.put("addr", addr);
		values.put("zip", zip);
		values.put("type", type);
		values.put("uptime", uptime);
		return values;
	}

	/**
	 * Needs a cursor on a row holding all ten columns that writeValues writes; always returns
	 * true.
	 */
	public boolean parseCussor(Cursor cussor) {
		aid = cussor.getString(cussor.getColumnIndex("aid"));
		name = cussor.getString(cussor.getColumnIndex("name"));
		telnum = cussor.getString(cussor.getColumnIndex("telnum"));
		province = cussor.getString(cussor.getColumnIndex("province"));
		city = cussor.getString(cussor.getColumnIndex("city"));
		street = cussor.getString(cussor.getColumnIndex("street"));
		addr = cussor.getString(cussor.getColumnIndex("addr"));
		zip = cussor.getString(cussor.getColumnIndex("zip"));
		type = cussor.getInt(cussor.getColumnIndex("type"));
		uptime = cussor.getInt(cussor.getColumnIndex("uptime"));
		return true;
	}
}
