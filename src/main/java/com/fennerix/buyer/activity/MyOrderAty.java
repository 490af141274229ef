/*
 * Shows the buyer's orders in a ViewPager holding one OrderListFragment, created with 0, behind a
 * hidden tab strip. Selecting a page makes its fragment refresh its list. The page-change listener
 * is attached through the tab strip after the strip is bound to the pager. Up and back both finish
 * the screen.
 */
package com.fennerix.buyer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.MenuItem;
import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.OrderPagerAdapter;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.order.OrderListFragment;
import com.fennerix.buyer.view.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 订单纵览
 * 
 */
public class MyOrderAty extends BaseActivity {

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_my_order);
		setupPager();
	}

	private void setupPager() {
		getSupportActionBar().setTitle(R.string.title_myorder);
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
		// The strip is hidden but still bound to the pager below, since page changes are listened
		// to through it.
		tabStrip.setVisibility(View.GONE);
		final ArrayList<Fragment> pages = new ArrayList<Fragment>();
		pages.add(new OrderListFragment(0));
		OrderPagerAdapter adapter = new OrderPagerAdapter(this, pages);
		viewPager.setAdapter(adapter);
		// The limit equals the page count, so all pages stay alive; with the one page here it is
		// 1.
		viewPager.setOffscreenPageLimit(pages.size());

		tabStrip.setViewPager(viewPager);

		viewPager.setCurrentItem(0);

		OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float offset, int offsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Each time a page is selected its order list reloads, so the list is current when
				// shown.
				Fragment fragment = pages.get(position);
				if ((fragment instanceof OrderListFragment)) {
					((OrderListFragment) fragment).refresh();
				}
			}
		};
		tabStrip.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void back(View view) {
		this.finish();
	}

}
