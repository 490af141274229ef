package com.fennerix.buyer.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An image pager that goes round: the page list is repeated and the pager starts in the middle
 * copy, so page listeners and clicks get the real index (position modulo count).
 */
public class ImageLoopPager extends FrameLayout {

	/**
	 * The pager starts in copy 50, so about 50 rounds of the list can be swiped in either
	 * direction before an end is reached.
	 */
	private static final int COPIES = 100;

	final ViewPager viewPager;

	final PointF lastPoint = new PointF();

	final PointF downPoint = new PointF();

	final int touchSlop;

	OnPageClickListener listener;

	int count;

	private ViewListPagerAdapter adapter;

	private ViewPager.OnPageChangeListener pageListener;

	public ImageLoopPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewPager.setOnTouchListener(new LoopTouchListener(this));
		viewPager.setOnPageChangeListener(new LoopPageChangeListener(this));
	}

	/**
	 * Shows the pages, starting at the given one. A view sits at one position only, and the pager
	 * holds the current page and a neighbour on each side (adding the new one before it drops the
	 * old), so the list is repeated only when there are four pages or more.
	 */
	public void setPages(List<View> pages, int index) {
		count = pages.size();
		// With fewer than four pages there is one copy, and the pager stops at the first and last
		// page.
		int copies = count >= 4 ? COPIES : 1;
		ArrayList<View> views = new ArrayList<View>();
		for (int i = 0; i < copies; i++) {
			views.addAll(pages);
		}
		if (adapter == null) {
			// The adapter is created once. Later calls replace its views instead of setting a new
			// adapter.
			adapter = new ViewListPagerAdapter(this, views);
			viewPager.setAdapter(adapter);
		} else {
			adapter.setViews(views);
		}
		// The start is the wanted page in the middle copy. With 5 pages, 100 copies and index 2,
		// the start is 50 × 5 + 2 = 252, and 252 % 5 = 2. With one copy, 1 / 2 is 0, so the start
		// is just index.
		viewPager.setCurrentItem(copies / 2 * count + index, false);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageListener = listener;
	}

	public void setOnPageClickListener(OnPageClickListener listener) {
		this.listener = listener;
	}

	void updateIndex(int position) {
		if (pageListener != null) {
			// position is reduced to the real page. With 5 pages, 252 becomes 2.
			pageListener.onPageSelected(position % count);
		}
	}
}
