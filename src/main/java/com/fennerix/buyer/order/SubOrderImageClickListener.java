package com.fennerix.buyer.order;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennerix.buyer.activity.ProductImgListAty;

/**
 * Opens the picture viewer for a sub-order at the tapped picture.
 */
class SubOrderImageClickListener implements OnClickListener {
	final SubOrderAdapter outer;

	final String picUrl;
	final String remark;
	/**
	 * Position of the tapped picture within the comma-separated picUrl.
	 */
	final int index; 

	SubOrderImageClickListener(SubOrderAdapter outer, String picUrl,
			String remark, int index) {
		this.outer = outer;
		this.picUrl = picUrl;
		this.remark = remark;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		ProductImgListAty.start(outer.context, picUrl, remark, index);
	}
}
