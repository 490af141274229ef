package com.fennerix.buyer.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue and image loader; init runs in the application's onCreate.
 */
public class VolleyManager {
	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;

	public static void init(Context context) {
		// Must run before any request or image load; until then the getters return null.
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		// The image loader shares this queue and one BitmapLruCache for the whole app.
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
	}

	public static RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}
}
