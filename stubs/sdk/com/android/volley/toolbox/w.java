package com.android.volley.toolbox;

import com.android.volley.p;

/**
 * Stands in for the app's obfuscated Volley build: w is ImageLoader.ImageListener; the loaded
 * image reaches a(v, isImmediate) with the container wrapped in a v.
 */
public interface w extends p, ImageLoader.ImageListener {

	void a(v response, boolean isImmediate);

	@Override
	default void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		a(new v(response), isImmediate);
	}
}
