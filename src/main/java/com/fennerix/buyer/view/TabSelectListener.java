package com.fennerix.buyer.view;

import android.view.View;

/**
 * On a tab click the tab listener is told first, then the pager moves. viewPager must be non-null
 * here.
 */
class TabSelectListener implements View.OnClickListener {

	final PagerSlidingTabStrip strip;

	final int position;

	TabSelectListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this.strip.tabSelectedListener != null) {
			this.strip.tabSelectedListener.onTabSelected(this.position);
		}
		this.strip.viewPager.setCurrentItem(this.position);
	}

}
