/*
 * Holder for one line of the points history: its note, the signed change and the time, with only
 * getters and setters.
 */
package com.fennerix.buyer.entity;

/**
 * 积分明细
 */
public class PointsInfo {

	private String title;//说明
	private int score;//积分变化，负数为扣除
	private int ctime;//时间（秒）

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}
}
