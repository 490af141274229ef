/*
 * Holds one fabric product's listing details, seller data and a local sent flag, and converts the
 * product to and from a database row. writeValues flattens every field except check into
 * ContentValues, storing the color price list as one JSON string through the shared Jackson
 * mapper. parseCussor reads the same column keys back and rebuilds the list from that JSON. The
 * two methods work as a pair: a key renamed in one must be renamed in the other, and the cursor
 * given to parseCussor must sit on a row that has every column.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fennerix.buyer.net.JsonMapperProvider;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.type.TypeReference;

/**
 * 产品信息
 */
public class ProductInfo implements Serializable {

	/**
	 * These are the values for send, but send is a plain int, so nothing here limits it to these
	 * two values.
	 */
	public static final int NOT_SEND = 0;
	public static final int SEND = 1;

	private String fid;//商品id
	private String picurl;//主图片地址
	private int uptime;//发布时间
	private String name;//名称
	private String type;//布匹分类
	private String measure;
	private String composition;//成分
	private String yarn;//纱支
	private String weight;//面重
	private String width;//门幅
	private String info;//描述
	/**
	 * The list is persisted as a single JSON text column, not as separate rows.
	 */
	private List<ProductPriceInfo> color;//颜色价格
	private float mprice;
	private float mincut;
	private float mweight;
	private String colpicurl;
	
	private String uid;//卖家id
	private String nicname;//卖家名称
	//以下表项用于本地存储，区分已发送和未发送的商品
	private int send;

	/**
	 * This is a selection flag that neither writeValues nor parseCussor touches, so a new product
	 * filled through parseCussor starts unchecked.
	 */
	private boolean check = false;

	/**
	 * @return the fid
	 */
	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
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
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
	 * @return the measure
	 */
	public String getMeasure() {
		return measure;
	}

	public void setMeasure(String measure) {
		this.measure = measure;
	}

	/**
	 * @return the composition
	 */
	public String getComposition() {
		return composition;
	}

	public void setComposition(String composition) {
		this.composition = composition;
	}

	/**
	 * @return the yarn
	 */
	public String getYarn() {
		return yarn;
	}

	public void setYarn(String yarn) {
		this.yarn = yarn;
	}

	/**
	 * @return the weight
	 */
	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @return the info
	 */
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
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

	public boolean getCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	/**
	 * @return the color
	 */
	public List<ProductPriceInfo> getColor() {
		return color;
	}

	public void setColor(List<ProductPriceInfo> color) {
		this.color = color;
	}

	public float getMprice() {
		return mprice;
	}

	public void setMprice(float mprice) {
		this.mprice = mprice;
	}

	public float getMweight() {
		return mweight;
	}

	public void setMweight(float mweight) {
		this.mweight = mweight;
	}

	public String getColpicurl() {
		return colpicurl;
	}

	public void setColpicurl(String colpicurl) {
		this.colpicurl = colpicurl;
	}

	public float getMincut() {
		return mincut;
	}

	public void setMincut(float mincut) {
		this.mincut = mincut;
	}

	/**
	 * 产品是否已发送给卖家
	 * @return 0：还没发送给卖家 1：已经发送给卖家
	 */
	public int getSend() {
		return send;
	}

	/**
	 * @param send 0：没发送 1：发送
	 */
	public void setSend(int send) {
		this.send = send;
	}




	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNicname() {
		return nicname;
	}

	public void setNicname(String nicname) {
		this.nicname = nicname;
	}

	/**
	 * Builds a row for the local product table. Keys match field names except in two places: fid
	 * goes under "id" and picurl goes under "pics". Null strings are put in as null values.
	 */
	public ContentValues writeValues() {
		ContentValues values = new ContentValues();
		values.put("id", fid);
		values.put("name", name);
		values.put("type", type);
		values.put("pics", picurl);
		values.put("measure", measure);
		values.put("composition", composition);
		values.put("yarn", yarn);
		values.put("weight", weight);
		values.put("width", width);
		values.put("info", info);
		values.put("uptime", uptime);
		values.put("mprice", mprice);
		values.put("mweight", mweight);
		values.put("colpicurl", colpicurl);
		values.put("mincut", mincut);

		values.put("send", send);
		values.put("uid", uid);
		values.put("nicname", nicname);
		// If Jackson cannot serialize color, the exception is only printed and the returned values
		// have no "color" key, so the row is written without that column.
		try {
			values.put("color", JsonMapperProvider.getMapper().writeValueAsString(color));
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return values;
	}

	/**
	 * Overwrites this object's fields from the cursor's current row and always returns true, even
	 * when the color JSON fails to parse. Each column index is looked up by name on every call.
	 */
	public boolean parseCussor(Cursor cussor) {
		fid = cussor.getString(cussor.getColumnIndex("id"));
		name = cussor.getString(cussor.getColumnIndex("name"));
		type = cussor.getString(cussor.getColumnIndex("type"));
		picurl = cussor.getString(cussor.getColumnIndex("pics"));
		measure = cussor.getString(cussor.getColumnIndex("measure"));
		composition = cussor.getString(cussor.getColumnIndex("composition"));
		yarn = cussor.getString(cussor.getColumnIndex("yarn"));
		weight = cussor.getString(cussor.getColumnIndex("weight"));
		width = cussor.getString(cussor.getColumnIndex("width"));
		info = cussor.getString(cussor.getColumnIndex("info"));
		uptime = cussor.getInt(cussor.getColumnIndex("uptime"));
		mprice = cussor.getFloat(cussor.getColumnIndex("mprice"));
		mweight = cussor.getFloat(cussor.getColumnIndex("mweight"));
		colpicurl = cussor.getString(cussor.getColumnIndex("colpicurl"));
		mincut = cussor.getFloat(cussor.getColumnIndex("mincut"));

		send = cussor.getInt(cussor.getColumnIndex("send"));
		uid = cussor.getString(cussor.getColumnIndex("uid"));
		nicname = cussor.getString(cussor.getColumnIndex("nicname"));

		// The JSON text here is the one writeValues wrote. If parsing fails, the exception is
		// printed and color keeps whatever list it held before, because the assignment never runs.
		String json = cussor.getString(cussor.getColumnIndex("color"));

		try {
			// The anonymous TypeReference keeps the generic element type, so Jackson builds
			// ProductPriceInfo objects rather than untyped maps.
			color = JsonMapperProvider.getMapper().readValue(json,new TypeReference<List<ProductPriceInfo>>() {});
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return true;
	}

}
