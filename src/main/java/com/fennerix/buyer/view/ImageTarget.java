/*
 * Handles the result of an image load by showing the bitmap, or an error image, in one ImageView.
 * The constructor writes the requested URL into the view's tag under R.id.tag_image_url. Both
 * callbacks act only while that tag still equals this target's URL, so a view already reused for
 * another URL is left alone. When a displayer is given, it draws the bitmap instead of a plain
 * setImageBitmap.
 */
package com.fennerix.buyer.view;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageDisplayer;
import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.R;

public class ImageTarget implements ImageLoader.ImageListener {

	private ImageView imageView;

	private int errorResId;

	private ImageDisplayer displayer;

	private String url;

	private ScaleType scaleType = ScaleType.CENTER_CROP;

	public ImageTarget(ImageView imageView, int errorResId, ImageDisplayer displayer, String url) {
		this.imageView = imageView;
		this.errorResId = errorResId;
		this.displayer = displayer;
		// This tag is what both callbacks compare against later; a newer target for the same view
		// overwrites it.
		imageView.setTag(R.id.tag_image_url, url);
		this.url = url;
	}

	public ImageTarget(ImageView imageView, int errorResId, String url) {
		this(imageView, errorResId, null, url);
	}

	public void setScaleType(ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (this.url.equals(this.imageView.getTag(R.id.tag_image_url))) {
			this.imageView.setImageResource(this.errorResId);
		}
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		if (this.url.equals(this.imageView.getTag(R.id.tag_image_url))) {
			// Volley's ImageLoader can call onResponse right away with a null bitmap while the
			// request is still running, so null here means not loaded yet.
			if (response.getBitmap() != null) {
				if (this.displayer != null) {
					this.displayer.display(this.imageView, response.getBitmap());
				} else {
					this.imageView.setImageBitmap(response.getBitmap());
				}
				this.imageView.setScaleType(this.scaleType);
				// Clears any background drawable once the real bitmap is shown.
				this.imageView.setBackgroundDrawable(null);
			} else if (this.errorResId != 0) {
				this.imageView.setImageResource(this.errorResId);
			}
		}
	}
}
