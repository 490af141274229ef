/*
 * Opens ProductImgListAty for a tapped sub-order picture. It passes the full comma-separated URL
 * string, the order remark and the picture's position, all captured when SubOrderAdapter.getView
 * built the listener, and starts the screen from the adapter's context.
 */
package com.fennerix.buyer.order;

import android.view.View;
import android.view.View.OnClickListener;

import com.fennerix.buyer.activity.ProductImgListAty;

class SubOrderImageClickListener implements OnClickListener {
	final SubOrderAdapter adapter;

	final String picUrl;
	final String remark;
	final int index; 

	SubOrderImageClickListener(SubOrderAdapter adapter, String picUrl,
			String remark, int index) {
		this.adapter = adapter;
		this.picUrl = picUrl;
		this.remark = remark;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		ProductImgListAty.start(adapter.context, picUrl, remark, index);
	}
}
