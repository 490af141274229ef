/*
 * Holds the three text views of one points row, stored in the row's tag by PointsAdapter, with a
 * reference to that adapter.
 */
package com.fennerix.buyer.adapter;

import android.widget.TextView;

class PointsViewHolder {
	final PointsAdapter owner;
	TextView titleText;
	TextView timeText;
	TextView scoreText;
	
	PointsViewHolder(PointsAdapter owner){
		this.owner = owner;
	}
}
