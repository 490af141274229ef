package com.fennerix.buyer.view;

import android.view.View;

/**
 * On a tab click the provider is told first, then the pager moves. viewPager must be non-null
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
		if (this.strip.tabProvider != null) {
			this.strip.tabProvider.onTabSelected(this.position);
		}
		this.strip.viewPager.setCurrentItem(this.position);
	}

}
