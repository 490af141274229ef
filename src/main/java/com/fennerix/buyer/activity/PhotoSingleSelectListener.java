package com.fennerix.buyer.activity;

import android.app.Activity;
import android.content.Intent;

import com.fennerix.buyer.adapter.ImageSelectListener;

/**
 * Single-pick mode: the tapped picture is returned at once as a one-entry "urls" array.
 */
class PhotoSingleSelectListener implements ImageSelectListener {
	final PhotoPickerAty activity;

	PhotoSingleSelectListener(PhotoPickerAty activity) {
		this.activity = activity;
	}

	@Override
	public void onImageSelected(String imageUrl) {
		Intent intent = new Intent();
		// Always an array, even with one entry, so callers read it with getStringArrayExtra.
		intent.putExtra("urls", new String[] { imageUrl });
		activity.setResult(Activity.RESULT_OK, intent);
		// Closes at once. There is no confirm step in this mode.
		activity.finish();
	}
}
