/*
 * Holder for one review shown to the buyer: the author, the avatar, the text, the star rating, the
 * pictures and the time, with only getters and setters and no table mapping.
 */
package com.fennerix.buyer.entity;

/**
 * 评论信息
 */
public class CommentInfo {

	private String name;//评论人
	private String avatar;//头像地址
	private String content;//内容
	private float star;//评分
	/**
	 * Several addresses in one string; a reader has to split it on commas.
	 */
	private String picurl;//图片地址，逗号分隔
	private int uptime;//评论时间

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public float getStar() {
		return star;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public int getUptime() {
		return uptime;
	}

	public void setUptime(int uptime) {
		this.uptime = uptime;
	}
}
