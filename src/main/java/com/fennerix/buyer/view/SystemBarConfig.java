/*
 * Measures the system bars for one activity, all at construction: the status bar height, the
 * action bar height, the navigation bar height and width, the orientation and the smallest screen
 * width in dp. Bar sizes come from framework dimension resources looked up by name, and a missing
 * name gives 0. Whether a navigation bar exists comes from a framework bool, overridden by
 * SystemBarHelper.mainKeyProperty. Values never update, so a configuration change needs a new
 * instance. The two enabled flags are supplied by the caller rather than measured.
 */
package com.fennerix.buyer.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public class SystemBarConfig {

	private final int statusBarHeight;

	private final int actionBarHeight;

	private final boolean navBarEnabled;

	/**
	 * Supplied by the caller; getBarInset counts the status bar height only when this is true.
	 */
	private final boolean statusBarEnabled;

	private final boolean navBarPresent;

	private final int navBarHeight;

	private final int navBarWidth;

	private final boolean portrait;

	/**
	 * Smallest side of the display in dp; isNavBarAtBottom compares it with 600.
	 */
	private final float smallestWidthDp;

	SystemBarConfig(Activity activity, boolean statusBarEnabled,boolean navBarEnabled) {
		Resources res = activity.getResources();
		this.portrait = (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		this.smallestWidthDp = readSmallestWidth(activity);
		this.statusBarHeight = readDimen(res, "status_bar_height");

		this.actionBarHeight = getActionBarHeight(activity);
		// Must run after portrait is assigned, because readNavBarHeight picks its resource key
		// from portrait.
		this.navBarHeight = readNavBarHeight(activity);
		this.navBarWidth = readNavBarWidth(activity);
		// A height of 0 covers both a missing dimension and hasNavigationBar returning false, so
		// either case counts as no navigation bar.
		this.navBarPresent = (this.navBarHeight > 0);
		this.statusBarEnabled = statusBarEnabled;
		this.navBarEnabled = navBarEnabled;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int getActionBarHeight(Context context) {
		int result = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			TypedValue tv = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
			// Converts the theme's actionBarSize to pixels, whether the theme gives a literal
			// dimension or a resource. Below API 14 the result is 0.
			result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int readNavBarHeight(Context context) {
		Resources res = context.getResources();
		int result = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (hasNavigationBar(context)) {
				// The landscape height is a separate framework dimension, so rotating changes
				// which value is read.
				String key = this.portrait ? "navigation_bar_height" : "navigation_bar_height_landscape";

				return readDimen(res, key);
			}
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int readNavBarWidth(Context context) {
		Resources res = context.getResources();
		int result = 0;
		// The width is read in any orientation; it is only used when the bar sits on the right
		// edge.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) && (hasNavigationBar(context))) {
			result = readDimen(res, "navigation_bar_width");
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private boolean hasNavigationBar(Context context) {
		Resources res = context.getResources();
		boolean hasNav = true;
		// When the framework bool exists, its value is used unless the property is "1" (no bar) or
		// "0" (bar present). Any other value, including null, keeps the resource value.
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id != 0) {
			hasNav = res.getBoolean(id);
			if ("1".equals(SystemBarHelper.mainKeyProperty)) {
				hasNav = false;
			} else if ("0".equals(SystemBarHelper.mainKeyProperty)) {
				hasNav = true;
			}
		} else {
			// Without the framework bool, the device is assumed to have an on-screen bar exactly
			// when it has no permanent menu key.
			hasNav = !ViewConfiguration.get(context).hasPermanentMenuKey();
		}
		return hasNav;
	}

	private int readDimen(Resources res, String name) {
		int resId = res.getIdentifier(name, "dimen", "android");
		// getIdentifier returns 0 for an unknown name, so the result is then 0 pixels.
		if (resId > 0) {
			return res.getDimensionPixelSize(resId);
		}
		return 0;
	}

	@SuppressLint({ "NewApi" })
	private float readSmallestWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Real metrics give the full display size, including the area taken by system bars.
			activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		} else {
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		}

		// For example, 1080x1920 px at density 3.0 gives 360 by 640 dp, so the result is 360.
		return Math.min(dm.widthPixels / dm.density, dm.heightPixels / dm.density);
	}

	public boolean isNavBarAtBottom() {
		// For example, a 360 dp phone in landscape gives false, so the bar is on the right. A 600
		// dp or wider tablet gives true in either orientation.
		return (this.smallestWidthDp >= 600.0F) || (this.portrait);
	}

  public int getStatusBarHeight() {
		return this.statusBarHeight;
	}

	public boolean hasNavBar() {
		return this.navBarPresent;
	}

	public int getNavBarHeight() {
		return this.navBarHeight;
	}

	public int getNavBarWidth() {
		return this.navBarWidth;
	}

	/**
	 * For example, with the status bar enabled, a status height of 72 and an action bar height of
	 * 168, true gives 240 and false gives 72. With the status bar disabled they give 168 and 0.
	 */
	public int getBarInset(boolean addActionHeight) {
		return (this.statusBarEnabled ? this.statusBarHeight : 0)
				+ (addActionHeight ? this.actionBarHeight : 0);
	}
}
