/*
 * Builds one equal-width TextView tab per adapter page in a horizontal container and draws a
 * coloured bar under the current tab. setViewPager can only run once the pager has its adapter. It
 * replaces the pager's page change listener and then builds the tabs. currentPosition and
 * positionOffset are package-visible and decide where onDraw places the bar. Tab clicks and long
 * clicks go to separate listener objects, each given the strip and the tab's index.
 */
package com.fennerix.buyer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;

/**
 * A row of tabs, one per page title of a ViewPager, with a bar under the current tab that follows
 * the pager while it is dragged.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	OnTabSelectedListener tabSelectedListener;

	ViewPager viewPager;

	/**
	 * Outside page listener kept here, because setViewPager takes the pager's own listener slot.
	 */
	ViewPager.OnPageChangeListener pageListener;

	int currentPosition;

	/**
	 * Fraction of the way towards the next tab; setSelection sets it back to 0.
	 */
	float positionOffset;

	final LinearLayout tabsContainer;

	private final Paint indicatorPaint = new Paint();

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Makes the container at least as wide as the view, so the weighted tabs stretch across
		// the full width.
		setFillViewport(true);
		// As a ViewGroup this view skips onDraw by default; clearing the flag lets the bar be
		// drawn.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorPaint.setColor(getResources().getColor(R.color.fennerix3));
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// Any listener set on the pager earlier is replaced here.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		tabsContainer.removeAllViews();
		// The pager must already have an adapter, or getCount fails on null.
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setOnLongClickListener(new TabLongClickListener(this, i));
			// Width 0 with weight 1 gives every tab an equal share of the row.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Marks the pager's current page as selected and places the bar under it.
		setSelection(viewPager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageListener = listener;
	}

	/**
	 * Scrolls so the tab at position starts offset pixels to the right of the left edge; a
	 * position with no tab does nothing.
	 */
	void scrollToChild(int position, int offset) {
		View child = tabsContainer.getChildAt(position);
		if (child != null) {
			scrollTo(child.getLeft() + offset, 0);
		}
	}

	void setSelection(int position) {
		currentPosition = position;
		positionOffset = 0;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			// Only the current tab is marked selected, so state-based backgrounds or colours can
			// show it.
			tabsContainer.getChildAt(i).setSelected(i == position);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab != null) {
			// The bar slides towards the next tab by the drag offset.
			float left = tab.getLeft() + positionOffset * tab.getWidth();
			// The bar is 3 dp tall; at density 2 it is 6 px. With a 120 px tab at left 240 and an
			// offset of 0.5, it runs from 300 to 420.
			int barHeight = (int) (3 * getResources().getDisplayMetrics().density);
			canvas.drawRect(left, getHeight() - barHeight, left + tab.getWidth(), getHeight(), indicatorPaint);
		}
	}
}
