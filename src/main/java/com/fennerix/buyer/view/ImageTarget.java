package com.fennerix.buyer.view;

import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.v;
import com.android.volley.toolbox.w;
import com.fennerix.buyer.R;

/**
 * Image request callback for one ImageView. The view's url tag ties it to its latest request, so a
 * reused view ignores responses for older urls.
 */
public class ImageTarget implements w {

	private ImageView imageView;

	private int errorResId;

	private com.android.volley.a.a displayer;

	private String url;

	private ScaleType scaleType = ScaleType.CENTER_CROP;

	public ImageTarget(ImageView imageView, int errorResId, com.android.volley.a.a displayer, String url) {
		this.imageView = imageView;
		this.errorResId = errorResId;
		this.displayer = displayer;
		// Any later ImageTarget for the same view overwrites this tag.
		imageView.setTag(Integer.valueOf(R.id.tag_image_url), url);
		this.url = url;
	}

	public ImageTarget(ImageView imageView, int errorResId, String url) {
		this(imageView, errorResId, null, url);
	}

	public void setScaleType(ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	/**
	 * On error, show the error drawable only if this url is still the view's current one.
	 */
	@Override
	public void a(VolleyError error) {
		if (this.url.equals(this.imageView.getTag(Integer.valueOf(R.id.tag_image_url)))) {
			this.imageView.setImageResource(this.errorResId);
		}
	}

	@Override
	public void a(v response, boolean isImmediate) {
		if (this.url.equals(this.imageView.getTag(Integer.valueOf(R.id.tag_image_url)))) {
			// A null bitmap falls back to the error drawable when one was given; otherwise the
			// current image stays.
			if (response.a_3() != null) {
				if (this.displayer != null) {
					this.displayer.a(this.imageView, response.a_3());
				} else {
					this.imageView.setImageBitmap(response.a_3());
				}
				this.imageView.setScaleType(this.scaleType);
				// Clear any placeholder background once a real bitmap is shown.
				this.imageView.setBackgroundDrawable(null);
			} else if (this.errorResId != 0) {
				this.imageView.setImageResource(this.errorResId);
			}
		}
	}
}
