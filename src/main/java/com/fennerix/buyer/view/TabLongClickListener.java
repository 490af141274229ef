/*
 * On a long press of a tab, shows a short toast with that tab's page title, placed just below the
 * tab and centred on it. The strip's viewPager must have an adapter. Nothing is shown unless the
 * strip's context is an Activity, and the long click is always consumed.
 */
package com.fennerix.buyer.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class TabLongClickListener implements View.OnLongClickListener {

	final PagerSlidingTabStrip strip;

	final int position;

	TabLongClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (this.strip.getContext() instanceof Activity) {
			Activity activity = (Activity) this.strip.getContext();
			// Needs a non-null viewPager with an adapter, because the title comes from
			// getPageTitle.
			Toast prompt = Toast.makeText(this.strip.getContext(), this.strip.viewPager.getAdapter().getPageTitle(this.position), Toast.LENGTH_SHORT);
			int[] location = new int[2];
			// For example, with a screen width of 1080, a tab whose left edge is at 200 and a
			// width of 100, x is 1080 - 200 - 50 = 830.
			v.getLocationInWindow(location);
			location[0] = this.strip.getResources().getDisplayMetrics().widthPixels - location[0] - v.getWidth() / 2;//offsets for top-right gravity: x from the right edge
			// The tab's bottom in the window, less the status bar inset. For example, top 300,
			// height 96 and inset 72 give 324.
			location[1] = location[1] + v.getHeight() - new SystemBarHelper(activity).getConfig().getBarInset(false);
			// TOP | RIGHT matches the right-edge x offset computed above.
			prompt.setGravity(Gravity.TOP | Gravity.RIGHT, location[0], location[1]);
			prompt.show();
		}
		return true;
	}

}
