/*
 * Passes each newly selected ViewPager page position to ImageLoopPager.updateIndex. The scroll and
 * scroll-state callbacks do nothing.
 */
package com.fennerix.buyer.view;

import android.support.v4.view.ViewPager;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {

	final ImageLoopPager pager;

	LoopPageChangeListener(ImageLoopPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The raw pager position is passed on unchanged; any wrapping is left to updateIndex.
		this.pager.updateIndex(position);
	}

}
