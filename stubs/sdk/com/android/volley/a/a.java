package com.android.volley.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stands in for the image displayer of the app's obfuscated Volley build: puts a loaded bitmap
 * into its view (ImageTarget's optional hook).
 */
public interface a {

	void a(ImageView view, Bitmap bitmap);
}
