package com.fennerix.buyer.need;

import android.view.View;

class RemoveImageClickListener implements View.OnClickListener {

	final View photoView;
	final NeedAddAty activity;

	RemoveImageClickListener(NeedAddAty aty, View photoView) {
		this.activity = aty;
		this.photoView = photoView;
	}

	@Override
	public void onClick(View v) {
		// The index must be read before removeView, because afterwards the view is no longer a
		// child; imagePaths is kept parallel to the container's children.
		int index = activity.photoContainer.indexOfChild(photoView);
		activity.photoContainer.removeView(photoView);
		activity.imagePaths.remove(index);
		// Once two or fewer photos remain, the add button is shown again.
		if (activity.imagePaths.size() <= 2) {
			activity.addPhotoButton.setVisibility(View.VISIBLE);
		}
	}
}
