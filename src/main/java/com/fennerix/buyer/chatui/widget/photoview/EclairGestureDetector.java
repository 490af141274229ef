/*
 * Tracks which finger of a multi-touch gesture drives dragging, so the single-pointer drag and
 * fling logic of the superclass reads its coordinates from that finger. onTouchEvent updates
 * activePointerId on down, up, cancel and pointer-up, then recomputes activePointerIndex before it
 * delegates, so getActiveX and getActiveY read the right index during the superclass's handling of
 * the same event.
 */
package com.fennerix.buyer.chatui.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
class EclairGestureDetector extends SinglePointerGestureDetector {

    /**
     * Holds INVALID_POINTER_ID while no gesture is in progress.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Pointer indices shift as fingers are added or lifted, so this is recomputed from the id on
     * every event.
     */
    private int activePointerIndex = 0;

    public EclairGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getActiveX(MotionEvent ev) {
        // If the index is out of range for this event, getX throws and the first pointer's
        // coordinate is used instead.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new active  pointer.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // Resetting the last touch point to the new finger keeps the next drag delta
                    // from jumping by the distance between the fingers.
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }
        // With no active pointer, id 0 is looked up. findPointerIndex gives -1 for an absent id,
        // and that ends in the fallback in getActiveX.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ?
                        activePointerId : 0);
        return super.onTouchEvent(ev);
    }
}
