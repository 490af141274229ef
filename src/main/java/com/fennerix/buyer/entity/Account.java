/*
 * Holds the signed-in account's credentials, profile and counters in a plain object with getters
 * and setters and no checks, so every field stays null or 0 until its setter runs.
 */
package com.fennerix.buyer.entity;

/**
 * 当前登录的App账号
 */
public class Account {

	private String userName;//用户名
	private String password;//密码
	private String uid;//用户ID
	private String token;//用户Token
	private String nickName;//昵称
	private String avatar;//头像地址
	private int daydemand;//当天发布的采购单数
	/**
	 * Kept as an int, not a boolean; nothing in this class limits it to 0 and 1.
	 */
	private int isdemand;//是否发布过采购单
	/**
	 * A float, so the balance is held as a binary approximation, and adding many amounts can drift
	 * by small fractions.
	 */
	private float amount;//余额

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getDaydemand() {
		return daydemand;
	}

	public void setDaydemand(int daydemand) {
		this.daydemand = daydemand;
	}

	public int getIsdemand() {
		return isdemand;
	}

	public void setIsdemand(int isdemand) {
		this.isdemand = isdemand;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}
}
