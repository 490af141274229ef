/*
 * Caches the check mark, picture and text views of one sample list row for reuse when the row is
 * recycled.
 */
package com.fennerix.buyer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SampleViewHolder {
	public ImageView checkImage;
	public ImageView picView;
	public TextView nameView;
	public TextView weightView;
	public TextView colorView;
	public TextView compositionView;
}
