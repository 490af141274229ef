/*
 * Caches one comment row's views: avatar, name, time, rating, text, and the picture strip with its
 * three image slots.
 */
package com.fennerix.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {
	public ImageView avatar;
	public TextView nameView;
	public TextView timeView;
	public RatingBar ratingBar;
	public TextView contentView;
	
	public View picLayout;
	public ImageView[] pictures;
}
