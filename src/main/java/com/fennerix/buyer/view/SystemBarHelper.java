/*
 * Decides whether the activity's status and navigation bars are translucent, from theme attributes
 * and window flags. It then builds a SystemBarConfig and adds a plain view to the decor view
 * behind each translucent bar, so the area under the bar can be tinted. The static block reads the
 * qemu.hw.mainkeys property once per class load, and SystemBarConfig reads it to decide whether a
 * navigation bar exists. Both added views start GONE; setStatusBarVisible and setStatusBarColor
 * act on the status view only when the status bar is translucent.
 */
package com.fennerix.buyer.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarHelper {
	/**
	 * Stays null below API 19 or when the reflective read fails.
	 */
	static String mainKeyProperty;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// SystemProperties is not public API, so it is reached through reflection.
				Class clazz = Class.forName("android.os.SystemProperties");
				Method get = clazz.getDeclaredMethod("get", new Class[] { String.class });
				get.setAccessible(true);
				mainKeyProperty = (String) get.invoke(null, new Object[] { "qemu.hw.mainkeys" });
			} catch (Throwable ignored) {
				mainKeyProperty = null;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
  public SystemBarHelper(Activity activity) {
		Window w = activity.getWindow();
		ViewGroup rootView = (ViewGroup) w.getDecorView();
    
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The indices 0 and 1 used below follow the order of this attribute array.
			TypedArray a = activity.obtainStyledAttributes(new int[] { android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation });
			try {
				this.statusTranslucent = a.getBoolean(0, false);
				this.navTranslucent = a.getBoolean(1, false);
			} finally {
				// The TypedArray is recycled even if a read throws.
				a.recycle();
			}
      
			// Flags set on the window in code also count, so translucency is true if either the
			// theme or the window asks for it.
			WindowManager.LayoutParams winParams = w.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if ((winParams.flags & bits) != 0) {
				this.statusTranslucent = true;
			}
			bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ((winParams.flags & bits) != 0) {
				this.navTranslucent = true;
			}
		}

		// The config receives navTranslucent before it may be cleared below, so its navBarEnabled
		// keeps the requested value.
		this.config = new SystemBarConfig(activity, this.statusTranslucent, this.navTranslucent);

		// Without a navigation bar, no navigation view is added and no margin is reserved for one.
		if (!this.config.hasNavBar()) {
			this.navTranslucent = false;
		}

		// The navigation flag must be final before this call, because addStatusBarView reads it to
		// set the right margin.
		if (this.statusTranslucent) {
			addStatusBarView(activity, rootView);
		}

		if (this.navTranslucent) {
			addNavBarView(activity, rootView);
		}
	}

	private boolean statusTranslucent;

	private boolean navTranslucent;

	private View statusBarView;

	private View navBarView;

	private final SystemBarConfig config;

	private boolean visible;

	public void setStatusBarVisible(boolean visible) {
		this.visible = visible;
		if (this.statusTranslucent) {
			// statusBarView exists only when statusTranslucent is true, so the guard avoids
			// touching a null view.
			this.statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setStatusBarColor(int color) {
		if (this.statusTranslucent) {
			this.statusBarView.setBackgroundColor(color);
		}
	}

  public SystemBarConfig getConfig() {
		return this.config;
	}

	private void addStatusBarView(Context context, ViewGroup rootView) {
		this.statusBarView = new View(context);
		// The height equals the system status bar height.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.config.getStatusBarHeight());
		lp.gravity = Gravity.TOP;
		// When the navigation bar is on the right edge, the margin stops the status strip from
		// running over it.
		if ((this.navTranslucent) && (!this.config.isNavBarAtBottom())) {
			lp.rightMargin = this.config.getNavBarWidth();
		}
		this.statusBarView.setLayoutParams(lp);
		this.statusBarView.setBackgroundColor(-1728053248);
		// The view starts hidden; setStatusBarVisible(true) shows it.
		this.statusBarView.setVisibility(View.GONE);
		rootView.addView(this.statusBarView);
	}
  
	private void addNavBarView(Context context, ViewGroup rootView) {
		this.navBarView = new View(context);
		FrameLayout.LayoutParams params;
		// The navigation bar runs along the bottom when isNavBarAtBottom, otherwise down the
		// right edge at navBarWidth.
		if (this.config.isNavBarAtBottom()) {
			// The view takes the bar's full width and its measured height.
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.config.getNavBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(this.config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		this.navBarView.setLayoutParams(params);
		this.navBarView.setBackgroundColor(-1728053248);
		this.navBarView.setVisibility(View.GONE);
		rootView.addView(this.navBarView);
	}
  
}
