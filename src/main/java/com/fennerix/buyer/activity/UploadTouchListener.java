/*
 * On each press, resets the upload image to full opacity and passes it to animateFade with 1500L,
 * 1.0F and 0.5F.
 */
package com.fennerix.buyer.activity;

import android.view.MotionEvent;
import android.view.View;

class UploadTouchListener implements View.OnTouchListener {
	final UploadActivity uploadActivity;

	UploadTouchListener(UploadActivity uploadActivity) {
		this.uploadActivity = uploadActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets other touch handling continue.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// setImageAlpha takes 0 to 255, so 255 makes the image fully opaque before the fade
			// starts.
			this.uploadActivity.imageView.setImageAlpha(255);
			this.uploadActivity.animateFade(this.uploadActivity.imageView, 1500L, 1.0F, 0.5F);
		}
		return false;
	}
}
