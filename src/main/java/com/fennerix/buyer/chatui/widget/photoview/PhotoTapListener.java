package com.fennerix.buyer.chatui.widget.photoview;

import android.view.View;

/**
 * Told of a single tap on a photo view, with the tap's coordinates in the view.
 */
public interface PhotoTapListener {

    /**
     * x and y are coordinates in the view, not in the image.
     */
    public void onViewTap(View view, float x, float y);
}
