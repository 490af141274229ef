package com.fennerix.buyer.view;

import android.view.View;

/**
 * Like a tab select, but a strip with no ViewPager attached only notifies the tab listener.
 */
class TabClickListener implements View.OnClickListener {

	final PagerSlidingTabStrip strip;

	final int position;

	TabClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this.strip.tabSelectedListener != null) {
			this.strip.tabSelectedListener.onTabSelected(this.position);
		}
		if (this.strip.viewPager != null) {
			this.strip.viewPager.setCurrentItem(this.position);
		}
	}

}
