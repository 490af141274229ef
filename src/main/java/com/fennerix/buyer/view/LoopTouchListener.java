package com.fennerix.buyer.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the pager's inner ViewPager. It keeps horizontal drags away from the parent
 * and turns a near-stationary tap into a page click.
 */
class LoopTouchListener implements View.OnTouchListener {

	final ImageLoopPager pager;

	LoopTouchListener(ImageLoopPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (view == this.pager.viewPager) {
			this.pager.lastPoint.x = event.getX();
			this.pager.lastPoint.y = event.getY();
			// Claim the gesture so an enclosing scroller cannot take it before the direction is known.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.pager.downPoint.x = event.getX();
				this.pager.downPoint.y = event.getY();

				this.pager.getParent().requestDisallowInterceptTouchEvent(true);
			}
			// On ACTION_MOVE, the gesture goes back to the parent only when vertical travel is
			// larger than horizontal travel and also exceeds touchSlop.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				float absDx = Math.abs(this.pager.lastPoint.x - this.pager.downPoint.x);
				float absDy = Math.abs(this.pager.lastPoint.y - this.pager.downPoint.y);
				if ((absDy > absDx) && (absDy > this.pager.touchSlop)) {
					this.pager.getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					this.pager.getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			boolean isTouch = false;
			// ACTION_UP counts as a click only if the finger stayed within touchSlop of the
			// down point on both axes.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				Log.i("InfiniteLooper","downP.x = "+this.pager.downPoint.x +"down.Y ="+this.pager.downPoint.y+"curp.x = "+this.pager.lastPoint.x +"curP.y = "+this.pager.lastPoint.y);
				if (this.pager.downPoint.x < this.pager.lastPoint.x + this.pager.touchSlop
						&& this.pager.downPoint.x > this.pager.lastPoint.x - this.pager.touchSlop
						&& this.pager.downPoint.y < this.pager.lastPoint.y +this.pager.touchSlop
						&& this.pager.downPoint.y > this.pager.lastPoint.y -  this.pager.touchSlop) {
				} else {
					return false;
				}
				
				if (this.pager.listener != null) {
					// The looped item index modulo count gives the real image index, so count must
					// be nonzero.
					this.pager.listener.onPageClick(this.pager.viewPager.getCurrentItem() % this.pager.count);
				}
				isTouch = true;
			}
			return isTouch;
		}
		return false;
	}
}
