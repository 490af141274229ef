package com.fennerix.buyer.activity;

import android.view.ViewTreeObserver;
import android.widget.GridView;

/**
 * Once the grid has its width, the cell size is computed from it; the adapter needs that before
 * it makes its first cell.
 */
class PhotoGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PhotoPickerAty activity;
	final GridView grid;

	PhotoGridLayoutListener(PhotoPickerAty activity, GridView grid) {
		this.activity = activity;
		this.grid = grid;
	}

	@Override
	public void onGlobalLayout() {
		int width = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
		// Before the first layout the width is 0, so the listener stays until a real width
		// arrives.
		if (width > 0) {
			activity.photoAdapter.computeItemSize(width, grid.getRequestedHorizontalSpacing(), grid.getNumColumns());
			// Removed after one use, so later layouts keep the first cell size.
			grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}
}
