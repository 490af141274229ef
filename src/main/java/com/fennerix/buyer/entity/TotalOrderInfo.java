/*
 * Holds a buyer's order: the sub-order fields, the receiver's phone, name and address, and a
 * seller info string, with OrderState naming the stat values. writeValues and parseCussor map only
 * the scalar order, delivery and receiver fields to a table row. fabrics, seller, nicname, picurl,
 * remark, discount and info live only in memory. writeValues also tags the row with the current
 * user name from MyApplication, and parseCussor does not read that column back.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fennerix.buyer.MyApplication;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息
 */
public class TotalOrderInfo implements Serializable {

	/**
	 * ALL has the value 0, which is also the value of stat on a new instance before setStat is
	 * called.
	 */
	public interface OrderState {
		public static final int ALL = 0;
		public static final int UNPAY = 1;//未支付
		public static final int UNDELIVERY = 2;//未发货
		public static final int UNRECEIVE = 3;//未收货
		public static final int UNCOMMENT = 4;//未评论
		public static final int RETURN = 5;//退货
		public static final int FINISH = 6;
	}

	private String soid;//子订单id
	private int stat;//订单状态
	private List<OrderProductInfo> fabrics;//布料
	private String picurl;//卖方图标链接
	private String seller;//卖家
	private String nicname;//卖家昵称
	private String delivery;//送货公司
	private String delivery_num;//发货单号
	private int ctime;//下单时间
	private int uptime;
	private float totalfee;//总价
	private float discount;//折扣费用
	private String remark;//备注

	private String telnum;//联系电话
	private String name;//收货人名字
	private String address;//收获人地址

	private String info;//商家情况

	/**
	 * @return the soid
	 */
	public String getSoid() {
		return soid;
	}

	public void setSoid(String soid) {
		this.soid = soid;
	}

	/**
	 * @return the stat
	 */
	public int getStat() {
		return stat;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

	/**
	 * @return the ctime
	 */
	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	/**
	 * @return the totalfee
	 */
	public float getTotalfee() {
		return totalfee;
	}

	public void setTotalfee(float totalfee) {
		this.totalfee = totalfee;
	}

	/**
	 * @return the fabrics
	 */
	public List<OrderProductInfo> getFabrics() {
		return fabrics;
	}

	public void setFabrics(List<OrderProductInfo> fabrics) {
		this.fabrics = fabrics;
	}

	/**
	 * @return the delivery
	 */
	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	/**
	 * @return the uptime
	 */
	public int getUptime() {
		return uptime;
	}

	public void setUptime(int uptime) {
		this.uptime = uptime;
	}

	/**
	 * @return the delivery_num
	 */
	public String getDelivery_num() {
		return delivery_num;
	}

	public void setDelivery_num(String delivery_num) {
		this.delivery_num = delivery_num;
	}

	/**
	 * @return the telnum
	 */
	public String getTelnum() {
		return telnum;
	}

	public void setTelnum(String telnum) {
		this.telnum = telnum;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public float getDiscount() {
		return discount;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

	/**
	 * @return the seller
	 */
	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the nicname
	 */
	public String getNicname() {
		return nicname;
	}

	public void setNicname(String nicname) {
		this.nicname = nicname;
	}

	/**
	 * @return the picurl
	 */
	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	/**
	 * Builds a row whose keys differ from field names in three places: soid goes under "id", stat
	 * under "state" and totalfee under "total". ctime, uptime, the delivery fields and the
	 * receiver fields go under their own names.
	 */
	public ContentValues writeValues() {
		ContentValues values = new ContentValues();

		values.put("id", soid);
		values.put("state", stat);
		values.put("ctime", ctime);
		values.put("total", totalfee);
		values.put("uptime", uptime);
		values.put("delivery", delivery);
		values.put("delivery_num", delivery_num);
		values.put("telnum", telnum);
		values.put("name", name);
		values.put("address", address);

		// uid comes from MyApplication.getUsername() at call time, not from a field, so the row is
		// tagged with whatever user name the application holds when this runs.
		values.put("uid", MyApplication.getUsername());

		return values;
	}

	/**
	 * Reads back the ten columns that writeValues writes, using the same renamed keys, and always
	 * returns true. uid is not read, and the fields writeValues skips keep their previous values.
	 */
	public boolean parseCussor(Cursor cussor) {

		soid = cussor.getString(cussor.getColumnIndex("id"));
		stat = cussor.getInt(cussor.getColumnIndex("state"));
		ctime = cussor.getInt(cussor.getColumnIndex("ctime"));
		totalfee = cussor.getFloat(cussor.getColumnIndex("total"));
		uptime = cussor.getInt(cussor.getColumnIndex("uptime"));
		delivery = cussor.getString(cussor.getColumnIndex("delivery"));
		delivery_num = cussor.getString(cussor.getColumnIndex("delivery_num"));
		telnum = cussor.getString(cussor.getColumnIndex("telnum"));
		name = cussor.getString(cussor.getColumnIndex("name"));
		address = cussor.getString(cussor.getColumnIndex("address"));

		return true;
	}

}
