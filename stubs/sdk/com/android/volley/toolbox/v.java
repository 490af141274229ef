package com.android.volley.toolbox;

import android.graphics.Bitmap;

/**
 * Stands in for the app's obfuscated Volley build: v is ImageLoader.ImageContainer (a_3 =
 * getBitmap). A container can only be made by its ImageLoader, so v wraps the one the loader
 * hands over.
 */
public class v {

	private final ImageLoader.ImageContainer container;

	public v(ImageLoader.ImageContainer container) {
		this.container = container;
	}

	public Bitmap a_3() {
		return container.getBitmap();
	}
}
