package com.fennerix.buyer.net;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.R;

/**
 * Shows a network picture in an image view, with the default image while it loads or fails.
 */
public class ImageDisplayHelper {

	public static void display(ImageView view, String url) {
		// 0, 0 sets no size limit, so the full-size bitmap is decoded and cached.
		displaySized(view, url, 0, 0);
	}

	/**
	 * The picture is scaled down to fit width x height (0 = no limit).
	 */
	public static void displaySized(ImageView view, String url, int width, int height) {
		// Volley's cache key includes width and height, so one url at two sizes is cached twice.
		VolleyManager.getImageLoader().get(url,
				ImageLoader.getImageListener(view, R.drawable.default_image, R.drawable.default_image), width, height);
	}
}
