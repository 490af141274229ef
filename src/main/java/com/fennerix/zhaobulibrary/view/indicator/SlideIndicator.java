package com.fennerix.zhaobulibrary.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar under a pager: the view's width is split into count slots and the slot of the current
 * page, moved by the drag offset, is filled.
 */
public class SlideIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int count;

	private int position;

	private float positionOffset;

	public SlideIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIndicatorColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setSelection(int position) {
		this.position = position;
		// A direct jump clears the drag offset, so the bar sits exactly on the new slot.
		this.positionOffset = 0;
		invalidate();
	}

	public void setPosition(int position) {
		this.position = position;
		invalidate();
	}

	public void setPositionOffset(float positionOffset) {
		this.positionOffset = positionOffset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until count is set, which also keeps the division below away from zero.
		if (count > 0) {
			float slot = (float) getWidth() / count;
			// For example, width 400 and count 4 give a slot of 100, and position 1 with offset
			// 0.5 fills from 150 to 250.
			float left = (position + positionOffset) * slot;
			canvas.drawRect(left, 0, left + slot, getHeight(), paint);
		}
	}
}
