package com.fennerix.buyer.chatui.widget.photoview;

import android.view.MotionEvent;

/**
 * Base of the detectors: each turns touch events into drag, fling and scale calls on the
 * listener.
 */
abstract class GestureDetectorBase {

    /**
     * Package-private so the owning view can assign itself after building the detector.
     */
    OnGestureListener listener;

    public abstract boolean isScaling();

    public abstract boolean onTouchEvent(MotionEvent ev);
}
