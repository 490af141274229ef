/*
 * Receives what the gesture detectors derive from touches: drag deltas, fling start point and
 * velocity, and pinch scale with its focus point.
 */
package com.fennerix.buyer.chatui.widget.photoview;

public interface OnGestureListener {

    public void onDrag(float dx, float dy);
    
    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);
}
