/*
 * Turns a stream of touch events into drag and fling callbacks for one pointer. On down it starts
 * a VelocityTracker and records the start point. On move it waits until the distance from that
 * point reaches the touch slop, then reports each delta through the inherited listener's onDrag.
 * On up it measures velocity and reports a fling if either axis reaches the minimum fling
 * velocity. Subclasses override getActiveX and getActiveY to choose which pointer supplies
 * coordinates, and may write lastTouchX and lastTouchY.
 */
package com.fennerix.buyer.chatui.widget.photoview;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SinglePointerGestureDetector extends GestureDetectorBase {

    /**
     * Created on down and recycled and nulled on up or cancel, so it is null outside a gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * Both thresholds come from ViewConfiguration and are scaled to the screen density.
     */
    final float minVelocity;
    final float touchSlop;

    /**
     * This is the point the next drag delta is measured from. It only advances while dragging, so
     * before the slop is passed the distance is taken from the down point.
     */
    float lastTouchX;
    float lastTouchY;
    private boolean isDragging;

    public SinglePointerGestureDetector(Context context) {
        super();
        ViewConfiguration config = ViewConfiguration.get(context);
        minVelocity = config.getScaledMinimumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();
    }
    
    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }
    
    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so pointer-down and pointer-up events, which carry index bits,
        // match no case here. Plain moves match whatever the pointer count.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);

                lastTouchX = getActiveX(event);
                lastTouchY = getActiveY(event);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;

                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = FloatMath.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;
    
                    // Compute velocity if requires.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(event);
                        lastTouchY = getActiveY(event);
    
                        // Compute velocity if requires.
                        velocityTracker.addMovement(event);
                        // Units of 1000 give velocities in pixels per second, matching the minimum
                        // fling velocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();
    
                        // If the velocity is greater than minVelocity,
                        // perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minVelocity) {
                            // The fling starts at the lift point, and the velocities are passed
                            // negated.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }
                // Runs whether or not a fling was reported, so the tracker is returned to the pool
                // after every gesture.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Every event is claimed, so the view keeps receiving the rest of the gesture.
        return true;
    }

}
