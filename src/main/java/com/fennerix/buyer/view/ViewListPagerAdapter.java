/*
 * PagerAdapter over a list of views that are built elsewhere. Each page's key object is the view
 * itself. Pages are attached to the container when instantiated and detached when destroyed.
 */
package com.fennerix.buyer.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class ViewListPagerAdapter extends PagerAdapter {

	ArrayList<View> views = new ArrayList<View>();

	final ImageLoopPager pager;

	public ViewListPagerAdapter(ImageLoopPager pager, ArrayList<View> views) {
		this.pager = pager;
		this.views = views;
	}

	public void setViews(ArrayList<View> views) {
		this.views = views;
		// Makes the pager ask getItemPosition for each attached view against the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key object returned by instantiateItem is the view itself, so identity is the test.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view can have only one parent, so each list entry can be on screen only once at a
		// time.
		container.addView(this.views.get(position));
		return this.views.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		int position = this.views.indexOf(object);
		// A view no longer in the list returns POSITION_NONE, so the pager removes it. Views that
		// remain report their new index.
		return position < 0 ? POSITION_NONE : position;
	}
}
