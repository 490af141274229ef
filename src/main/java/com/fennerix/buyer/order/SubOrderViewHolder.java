/*
 * Caches one sub-order row's views, so SubOrderAdapter.getView looks them up once per inflated row
 * and reuses them when the row is recycled.
 */
package com.fennerix.buyer.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.view.LinearAdapterLayout;

class SubOrderViewHolder {
	LinearAdapterLayout productList;
	View picLayout;
	LinearLayout picContainer;
	TextView totalFeeView;
	View chatButton;
	TextView nicknameView;
	TextView remarkView;
}
