/*
 * Caches one viewed-sample row's text views, round sample image and product container, along with
 * its bound position and owning adapter.
 */
package com.fennerix.buyer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.view.CircleImageView;

class HadSawSampleViewHolder {
	int position;
	LinearLayout productContainer;
	CircleImageView sampleImage;
	TextView titleView, compositionView, weightView, timeView, statusView;
	
	final HadSawSampleAdapter owner;
	
	HadSawSampleViewHolder(HadSawSampleAdapter owner) {
		this.owner = owner;
	}
}
