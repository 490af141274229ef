/*
 * Fabric category mapped to and from a local table row, with the field names used as column names;
 * unlike the cart row, id is written too, so the stored id is the one set here.
 */
package com.fennerix.buyer.entity;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 布匹分类
 */
public class CategoryInfo {

	private int id;//分类id
	private String name;//名称
	private String icon;//图标地址

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public ContentValues writeValues() {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("icon", icon);
		return values;
	}

	/**
	 * Expects the cursor to be on a row with id, name and icon columns; always returns true.
	 */
	public boolean parseCussor(Cursor cussor) {
		id = cussor.getInt(cussor.getColumnIndex("id"));
		name = cussor.getString(cussor.getColumnIndex("name"));
		icon = cussor.getString(cussor.getColumnIndex("icon"));
		return true;
	}
}
