/*
 * Purchase demand that is Serializable and can be stored in a local table. writeValues also writes
 * the signed-in user's name as uid and stores stat under the column state; parseCussor reads the
 * same columns back except uid, so the owner is not restored into the object. getAudioPath maps
 * the remote recording address to a file in the app's cache directory.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.fennerix.buyer.MyApplication;

import java.io.File;
import java.io.Serializable;

/**
 * 采购单信息
 */
public class NeedOrderInfo implements Serializable {

	private String id;//采购单id
	private int stat;//状态 2：已采购 3：已关闭
	private int ctime;//发布时间
	private int uptime;//更新时间
	private String type;//类型
	private int num;//数量
	private String composition;//成分
	private String weight;//克重
	private String picurl;//图片地址，逗号分隔
	private String info;//描述
	private String audiourl;//录音地址
	private int messagenum;//新消息数
	private int rmdnum;//提醒数

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getStat() {
		return stat;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public int getUptime() {
		return uptime;
	}

	public void setUptime(int uptime) {
		this.uptime = uptime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getComposition() {
		return composition;
	}

	public void setComposition(String composition) {
		this.composition = composition;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getAudiourl() {
		return audiourl;
	}

	public void setAudiourl(String audiourl) {
		this.audiourl = audiourl;
	}

	/**
	 * 录音文件的本地路径：缓存目录下以地址的文件名保存
	 */
	public String getAudioPath() {
		// A null or empty audiourl means the demand has no recording, so no path is built.
		if (TextUtils.isEmpty(audiourl)) {
			return null;
		}
		// Uses only the part after the last '/': a URL ending in /voice/123.amr maps to
		// cacheDir/123.amr. With no '/', lastIndexOf gives -1 and the whole string is used. Two
		// recordings with the same file name map to the same local file. MyApplication.appContext
		// must be set before this runs.
		return new File(MyApplication.appContext.getCacheDir(), audiourl.substring(audiourl.lastIndexOf('/') + 1)).getPath();
	}

	public int getMessagenum() {
		return messagenum;
	}

	public void setMessagenum(int messagenum) {
		this.messagenum = messagenum;
	}

	public int getRmdnum() {
		return rmdnum;
	}

	public void setRmdnum(int rmdnum) {
		this.rmdnum = rmdnum;
	}

	public ContentValues writeValues() {
		ContentValues values = new ContentValues();
		values.put("id", id);
		// The uid comes from the application's current user name at write time, not from this
		// object.
		values.put("uid", MyApplication.getUsername());
		values.put("state", stat);
		values.put("ctime", ctime);
		values.put("uptime", uptime);
		values.put("type", type);
		values.put("num", num);
		values.put("composition", composition);
		values.put("weight", weight);
		values.put("picurl", picurl);
		values.put("info", info);
		values.put("audiourl", audiourl);
		values.put("messagenum", messagenum);
		values.put("rmdnum", rmdnum);
		return values;
	}

	/**
	 * Needs a cursor row with all thirteen columns read below; always returns true.
	 */
	public boolean parseCussor(Cursor cussor) {
		id = cussor.getString(cussor.getColumnIndex("id"));
		stat = cussor.getInt(cussor.getColumnIndex("state"));
		ctime = cussor.getInt(cussor.getColumnIndex("ctime"));
		uptime = cussor.getInt(cussor.getColumnIndex("uptime"));
		type = cussor.getString(cussor.getColumnIndex("type"));
		num = cussor.getInt(cussor.getColumnIndex("num"));
		composition = cussor.getString(cussor.getColumnIndex("composition"));
		weight = cussor.getString(cussor.getColumnIndex("weight"));
		picurl = cussor.getString(cussor.getColumnIndex("picurl"));
		info = cussor.getString(cussor.getColumnIndex("info"));
		audiourl = cussor.getString(cussor.getColumnIndex("audiourl"));
		messagenum = cussor.getInt(cussor.getColumnIndex("messagenum"));
		rmdnum = cussor.getInt(cussor.getColumnIndex("rmdnum"));
		return true;
	}
}
