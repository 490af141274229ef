/*
 * Connects ViewPager events to a PagerSlidingTabStrip. Each event first updates the strip: its
 * scroll position, its tab scroll or its selection. It is then forwarded to the strip's optional
 * pageListener. The currentPosition and positionOffset fields written here are read when the strip
 * redraws.
 */
package com.fennerix.buyer.view;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final PagerSlidingTabStrip strip;

	TabPageChangeListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.strip.currentPosition = position;
		this.strip.positionOffset = positionOffset;
		// For example, at position 2, offset 0.5 and a tab width of 200, the row scrolls 100
		// pixels past tab 2. A tab view must exist at each page position.
		this.strip.scrollToChild(position, (int) (positionOffset * this.strip.tabsContainer.getChildAt(position).getWidth()));
		// Redraws the strip so it uses the position and offset just stored.
		this.strip.invalidate();
		if (this.strip.pageListener != null) {
			this.strip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Snap the strip to the settled tab with no partial offset.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int position = this.strip.viewPager.getCurrentItem();
			this.strip.scrollToChild(position, 0);
		}
		if (this.strip.pageListener != null) {
			this.strip.pageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Marks the tab for the new page as selected before outside listeners hear of it.
		this.strip.setSelection(position);
		if (this.strip.pageListener != null) {
			this.strip.pageListener.onPageSelected(position);
		}
	}
}
