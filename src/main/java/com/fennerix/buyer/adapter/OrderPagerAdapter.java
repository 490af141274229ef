/*
 * Gives the given fragments to a ViewPager through the activity's support fragment manager and
 * titles each page from a fixed table of five string resources. Titles are looked up by position,
 * so the fragment list can hold at most five pages.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennerix.buyer.R;

import java.util.ArrayList;

/**
 * Pager adapter showing fragments with tab titles.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Entry i is the title of page i; there is no entry for position 5 or higher.
	 */
	private static final int[] pageTitleIds = { R.string.main_tab_1,
			R.string.main_tab_2,R.string.main_tab_3,R.string.main_tab_4,R.string.main_tab_5};

	private Context context;
	private ArrayList<Fragment> fragments;

	/**
	 * Construct a pager adapter.
	 * 
	 * @param context
	 *            activity providing the fragment manager
	 * @param fragments
	 *            fragments
	 */
	public OrderPagerAdapter(FragmentActivity context,
			ArrayList<Fragment> fragments) {
		super(context.getSupportFragmentManager());
		this.context = context;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// A null list gives no pages, and getCount returns 0 to match.
		return (fragments == null) ? null : fragments.get(position);
	}

	@Override
	public int getCount() {
		return (fragments == null) ? 0 : fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return context.getString(pageTitleIds[position]);
	}

}
