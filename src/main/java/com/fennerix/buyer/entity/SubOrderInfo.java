/*
 * Holds one seller's sub-order: its id, state, ordered fabrics, seller display data, shipping
 * details, timestamps and money amounts. It has no persistence code. The static instance factory
 * builds one from a TotalOrderInfo, which carries the same fields plus receiver contact data.
 */
package com.fennerix.buyer.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 子订单信息
 */
public class SubOrderInfo implements Serializable {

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
	
	/**
	 * 用订单信息中的id、总价、卖家、布料、昵称、图标和备注创建子订单
	 */
	public static SubOrderInfo instance(TotalOrderInfo totalOrder) {
		// Only seven fields are copied. stat, delivery, delivery_num, ctime, uptime and discount
		// stay at 0 or null, so a caller that needs them must set them afterwards. A null
		// totalOrder throws NullPointerException at the first getter call.
		SubOrderInfo order = new SubOrderInfo();
		
		order.setSoid(totalOrder.getSoid());
		order.setTotalfee(totalOrder.getTotalfee());
		order.setSeller(totalOrder.getSeller());
		// The fabrics list is passed by reference, not copied, so later changes to its contents
		// show in both the sub-order and the total order.
		order.setFabrics(totalOrder.getFabrics());
		order.setNicname(totalOrder.getNicname());
		order.setPicurl(totalOrder.getPicurl());
		order.setRemark(totalOrder.getRemark());
		
		return order;
	}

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
	 * @return the fabrics
	 */
	public List<OrderProductInfo> getFabrics() {
		return fabrics;
	}

	public void setFabrics(List<OrderProductInfo> fabrics) {
		this.fabrics = fabrics;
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
	 * @return the seller
	 */
	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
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
	 * @return the delivery
	 */
	public String getDelivery() {
		return delivery;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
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
	 * @return the ctime
	 */
	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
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
	 * @return the totalfee
	 */
	public float getTotalfee() {
		return totalfee;
	}

	public void setTotalfee(float totalfee) {
		this.totalfee = totalfee;
	}

	/**
	 * @return the discount
	 */
	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
