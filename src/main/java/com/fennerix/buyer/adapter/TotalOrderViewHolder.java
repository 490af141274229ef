/*
 * Caches one order row's product container and its id, count, time, total and status text views.
 */
package com.fennerix.buyer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TotalOrderViewHolder {
	public LinearLayout productContainer;
	public TextView orderIdText;
	public TextView countText;
	public TextView timeText;
	public TextView totalText;
	public TextView statusText;
}
