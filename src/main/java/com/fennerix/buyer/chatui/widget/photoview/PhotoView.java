/*
 * Pinch zoom and panning come from the view's own matrix, which onDraw applies on top of the
 * normal image drawing. Every touch goes to two detectors. The platform tap detector reports
 * single taps to the PhotoTapListener. A version-specific detector calls back onDrag and onScale.
 * The scale is read from the matrix and kept between 1 and MAX_SCALE.
 */
package com.fennerix.buyer.chatui.widget.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view that zooms with a pinch (up to three times) and pans while zoomed. The zoom is
 * drawn over whatever the scale type shows; at the base size drags are left to the parent.
 */
public class PhotoView extends ImageView implements OnGestureListener {

    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();

    /**
     * Scratch buffer for reading the matrix, reused so that no array is allocated on each touch.
     */
    private final float[] values = new float[9];

    private final GestureDetectorBase gestureDetector;

    private final GestureDetector tapDetector;

    private PhotoTapListener photoTapListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Multi-touch events arrived with Eclair and the platform scale detector with Froyo, so
        // the detector is chosen by SDK level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            gestureDetector = new SinglePointerGestureDetector(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            gestureDetector = new EclairGestureDetector(context);
        } else {
            gestureDetector = new FroyoGestureDetector(context);
        }
        gestureDetector.listener = this;
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    photoTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setPhotoTapListener(PhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Applies only at the start of a gesture and only when zoomed in; at scale 1 the parent
        // can still take the drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getScale() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        tapDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the later events of the gesture keep arriving here.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (getScale() > 1f) {
            zoom.postTranslate(dx, dy);
            invalidate();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        getParent().requestDisallowInterceptTouchEvent(true);
        float scale = getScale();
        // Clamped to [1, 3]. For example, at 2.5 a factor of 1.5 gives 3.75, which is capped to 3,
        // so the matrix is scaled by 3 / 2.5 = 1.2 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        if (target == 1f) {
            // Back at 1 the matrix is reset, which drops any pan and returns the image to its base
            // position.
            zoom.reset();
        } else {
            zoom.postScale(target / scale, target / scale, focusX, focusY);
        }
        invalidate();
    }

    private float getScale() {
        zoom.getValues(values);
        // Scaling is always uniform, so the X scale stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Concatenated before the normal drawing, so the zoom applies on top of the scale type's
        // own matrix.
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }
}
