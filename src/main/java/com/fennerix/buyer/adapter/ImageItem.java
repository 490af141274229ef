package com.fennerix.buyer.adapter;

/**
 * 拍摄选择的图片在手机中对应的ID和图片url
 */
public class ImageItem {
	/**
	 * Id of the image on the phone.
	 */
	public int id;
	public String url;

	/**
	 * Construct an item with argument id & url.
	 * 
	 * @param id
	 *            image id
	 * @param url
	 *            image url
	 */
	public ImageItem(int id, String url) {
		this.id = id;
		this.url = url;
	}
}
