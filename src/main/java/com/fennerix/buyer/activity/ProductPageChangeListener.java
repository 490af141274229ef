/*
 * Keeps a SlideIndicator in step with a ViewPager: selecting a page sets its position, and
 * scrolling also passes the fractional offset.
 */
package com.fennerix.buyer.activity;

import android.support.v4.view.ViewPager;

import com.fennerix.zhaobulibrary.view.indicator.SlideIndicator;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
	final ProductDetailAty productDetail;
	final SlideIndicator indicator;

	ProductPageChangeListener(ProductDetailAty productDetail, SlideIndicator indicator) {
		this.productDetail = productDetail;
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		this.indicator.setPosition(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// During a drag, position is the page on the left and the offset runs from 0 to 1 toward
		// the next page, so the indicator can follow between pages.
		this.indicator.setPosition(position);
		this.indicator.setPositionOffset(positionOffset);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
