/*
 * Places an ImageLoopPager of 300 by 200 in a plain activity, with five ImageViews starting at
 * index 2. It checks that page clicks and page selections report the real image index, 0 to 4.
 * Taps are sent as a down and an up event 50 ms apart at the same point, and the main looper is
 * run after each page change.
 */
package com.fennerix.buyer.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoopPagerTest {

	private final List<Integer> clicked = new ArrayList<Integer>();
	private final List<Integer> selected = new ArrayList<Integer>();

	private void tap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
	}

	@Test
	public void clicksAndPageChangesGiveTheRealImageIndex() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		ImageLoopPager pager = new ImageLoopPager(activity, null);
		root.addView(pager, new FrameLayout.LayoutParams(300, 200));
		activity.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < 5; i++) {
			pages.add(new ImageView(activity));
		}
		// Five pages starting at index 2 make image 2 the one shown first.
		pager.setPages(pages, 2);
		pager.setOnPageClickListener(new OnPageClickListener() {
			@Override
			public void onPageClick(int index) {
				clicked.add(index);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				selected.add(index);
			}
		});
		// Running the looper lets the layout and first page setup finish before the first tap.
		shadowOf(Looper.getMainLooper()).idle();

		tap(pager.viewPager);
		// Four pages on from image 2 of 5 wraps round to image 1.
		for (int i = 0; i < 4; i++) {
			pager.viewPager.setCurrentItem(pager.viewPager.getCurrentItem() + 1, false);
			shadowOf(Looper.getMainLooper()).idle();
		}
		tap(pager.viewPager);

		// The first tap falls on image 2; after four steps (3, 4, 0, 1) the second tap falls on
		// image 1.
		assertEquals("[2, 1]", clicked.toString());
		assertEquals("[3, 4, 0, 1]", selected.toString());
	}
}
