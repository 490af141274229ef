package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stands in for the image displayer of a Volley build with progress reporting (Volley 1.0.19 has
 * none): puts a loaded bitmap into its view (ImageTarget's optional hook).
 */
public interface ImageDisplayer {

	void display(ImageView view, Bitmap bitmap);
}
