/*
 * Hosts the main screen's four BaseFragment pages without a real pager. createView builds a page's
 * view into the viewPager container, and selectPage shows only the chosen one. Each lifecycle call
 * the activity forwards goes to all four pages, while context-menu calls go only to the current
 * page. Positions are indices 0 to 3 into pages, in constructor order.
 */
package com.fennerix.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.R;
import com.fennerix.buyer.cart.CartFragment;
import com.fennerix.buyer.message.MessageListFragment;
import com.fennerix.buyer.myinfo.MyInfoPage;
import com.fennerix.buyer.need.NeedListFragment;
import com.fennerix.buyer.view.BaseFragment;

/**
 * The main screen's four pages (needs, messages, cart, mine): builds their views into the
 * viewPager host, shows one at a time and hands on the activity's lifecycle.
 */
public class MainPagerAdapter {
	private final MainActivity activity;
	private final BaseFragment[] pages;
	private final View[] views;
	/**
	 * Index of the selected page, 0 until selectPage first runs; it decides which page receives
	 * the context-menu calls.
	 */
	private int currentPage;

	public MainPagerAdapter(MainActivity activity) {
		this.activity = activity;
		pages = new BaseFragment[] { new NeedListFragment(activity), new MessageListFragment(activity),
				new CartFragment(activity), new MyInfoPage(activity) };
		views = new View[pages.length];
	}

	public View createView(int position) {
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.viewPager);
		// The view is kept in views so that selectPage can show or hide it later.
		views[position] = pages[position].getView(LayoutInflater.from(activity), container);
		return views[position];
	}

	public BaseFragment getItem(int position) {
		return pages[position];
	}

	public void selectPage(int position) {
		currentPage = position;
		// Every views entry must already have been made by createView, or this loop meets a null
		// entry.
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		for (BaseFragment page : pages) {
			page.onCreate(savedInstanceState);
		}
	}

	public void onStart() {
		for (BaseFragment page : pages) {
			page.onStart();
		}
	}

	public void onResume() {
		for (BaseFragment page : pages) {
			page.onResume();
		}
	}

	public void onStop() {
		for (BaseFragment page : pages) {
			page.onStop();
		}
	}

	public void onDestroy() {
		for (BaseFragment page : pages) {
			// Each page has its view torn down before the page itself is destroyed.
			page.onDestroyView();
			page.onDestroy();
		}
	}

	public void onNewIntent(Intent intent) {
		for (BaseFragment page : pages) {
			page.onNewIntent(intent);
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		pages[currentPage].onCreateContextMenu(menu, v, menuInfo);
	}

	public boolean onContextItemSelected(MenuItem item) {
		return pages[currentPage].onContextItemSelected(item);
	}
}
