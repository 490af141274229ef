/*
 * Handles a tap on the remove control of one uploaded photo preview. It takes the preview out of
 * the activity's photo container and drops the path at the same position from photoPaths, so the
 * views and the path list stay aligned. It shows the add-photo button again once two or fewer
 * paths remain.
 */
package com.fennerix.buyer.activity;

import android.view.View;

class CommentImageRemoveListener implements View.OnClickListener {
    CommentImageRemoveListener(CommentActivity activity, View uploadItem) {
        this.activity = activity;
        this.uploadItem = uploadItem;
    }

    @Override
    public void onClick(View v) {
        // The index has to be read before removeView, because after removal the child is no longer
        // found. It is also used on photoPaths, which relies on both sharing the same order.
        int index = activity.photoContainer.indexOfChild(uploadItem);
        activity.photoContainer.removeView(uploadItem);
        activity.photoPaths.remove(index);
        // With three paths, removing one leaves 2, so the add button is shown again.
        if (activity.photoPaths.size() <= 2) {
            activity.addPhotoButton.setVisibility(View.VISIBLE);
        }
    }

    final CommentActivity activity;

    final View uploadItem;
}
