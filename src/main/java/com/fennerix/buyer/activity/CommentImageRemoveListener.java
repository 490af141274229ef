package com.fennerix.buyer.activity;

import android.view.View;

/**
 * Removes one uploaded image item, keeping the image container and the image list in the same
 * order.
 */
class CommentImageRemoveListener implements View.OnClickListener {
    CommentImageRemoveListener(CommentActivity activity, View uploadItem) {
        this.activity = activity;
        this.uploadItem = uploadItem;
    }

    @Override
    public void onClick(View v) {
        // The index must be read before the view is removed, because it picks the list entry that
        // matches this item.
        int index = activity.imageContainer.indexOfChild(uploadItem);
        activity.imageContainer.removeView(uploadItem);
        activity.imageList.remove(index);
        // With two or fewer images left, the add button is shown again.
        if (activity.imageList.size() <= 2) {
            activity.addImageView.setVisibility(View.VISIBLE);
        }
    }

    final CommentActivity activity;

    final View uploadItem;
}
