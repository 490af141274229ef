package com.fennerix.buyer.net;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context; init runs in the application's onCreate.
 */
public class ToastUtils {
	private static Context context;

	public static void init(Context ctx) {
		// init must run before any showToast; the application context outlives every activity.
		context = ctx.getApplicationContext();
	}

	public static void showToast(int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
