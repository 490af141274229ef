/*
 * Holds a user's summary: name, avatar, money, today's count and per-state order counts. Every
 * number is a boxed Integer or Float, so a field that was never set is null, and unboxing it into
 * an int or float throws NullPointerException.
 */
package com.fennerix.buyer.entity;

public class UserMianInfo {

	private String name;
	private Integer todaynum;
	/**
	 * These five counters follow the comments' order states: unpaid, not yet shipped, not
	 * received, not commented and returned. No counter exists for a finished order.
	 */
	private Integer notpaynum;//待付款订单数量
	private Integer notsendnum;//待发货订单数量
	private Integer notreceivenum;//未收货
	private Integer notexamplenum;//未评论
	private Integer notereturnnum;//退货数量
	private String icon;//头像
	private Float money;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getTodaynum() {
		return todaynum;
	}

	public void setTodaynum(Integer todaynum) {
		this.todaynum = todaynum;
	}

	public Integer getNotpaynum() {
		return notpaynum;
	}

	public void setNotpaynum(Integer notpaynum) {
		this.notpaynum = notpaynum;
	}

	public Integer getNotsendnum() {
		return notsendnum;
	}

	public void setNotsendnum(Integer notsendnum) {
		this.notsendnum = notsendnum;
	}

	public Integer getNotreceivenum() {
		return notreceivenum;
	}

	public void setNotreceivenum(Integer notreceivenum) {
		this.notreceivenum = notreceivenum;
	}

	public Integer getNotexamplenum() {
		return notexamplenum;
	}

	public void setNotexamplenum(Integer notexamplenum) {
		this.notexamplenum = notexamplenum;
	}

	public Integer getNotereturnnum() {
		return notereturnnum;
	}

	public void setNotereturnnum(Integer notereturnnum) {
		this.notereturnnum = notereturnnum;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Float getMoney() {
		return money;
	}

	public void setMoney(Float money) {
		this.money = money;
	}



}
