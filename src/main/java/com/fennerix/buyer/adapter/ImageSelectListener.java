package com.fennerix.buyer.adapter;

/**
 * 回调通知图片被某个页面选中
 * 
 * 
 */
public interface ImageSelectListener {

	/**
	 * 图片被某个界面选中
	 * 
	 * @param imageUrl 被选中图片的url
	 */
	void onImageSelected(String imageUrl);
}
