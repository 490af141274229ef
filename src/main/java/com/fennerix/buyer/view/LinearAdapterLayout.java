package com.fennerix.buyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A vertical layout holding one row per adapter item, for short lists inside a scrolling parent.
 */
public class LinearAdapterLayout extends LinearLayout {

	OnItemClickListener itemListener;

	public LinearAdapterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Rows are built once from the adapter's current data; later changes need another call.
	 */
	public void setAdapter(BaseAdapter adapter) {
		// Rows from an earlier adapter are removed first.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView means no row is recycled. Each row is built fresh.
			View row = adapter.getView(i, null, this);
			// This replaces any click listener the adapter set on the row. The index i is fixed
			// when the row is built.
			row.setOnClickListener(new LayoutItemClickListener(this, i));
			addView(row);
		}
	}
}
