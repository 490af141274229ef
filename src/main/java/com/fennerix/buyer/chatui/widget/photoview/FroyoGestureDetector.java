/*
 * Adds pinch-zoom to the drag and fling handling. Each event goes first to a ScaleGestureDetector,
 * whose listener forwards the scale factor and focus point to the shared OnGestureListener, and
 * then to the pointer-tracking logic of the superclass. isScaling reports whether the scale
 * detector is mid-gesture.
 */
package com.fennerix.buyer.chatui.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
class FroyoGestureDetector extends EclairGestureDetector {

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener 
            = new ScaleGestureDetector.OnScaleGestureListener() {
		
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
            // Pass on the scale event to listener.
            listener.onScale(detector.getScaleFactor(), detector.getFocusX(),
                detector.getFocusY());
            // Returning true marks the event as handled, so the next factor is measured from this
            // span rather than accumulated.
            return true;
    	}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Returning true lets the detector go on recognizing this pinch.
			return true;
		}
        
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
		
    };
    
    private final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector must see every event, including the ones the drag logic ignores.
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
