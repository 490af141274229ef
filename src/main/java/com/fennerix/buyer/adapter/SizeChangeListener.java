package com.fennerix.buyer.adapter;

/**
 * Callback for changes of scale and position.
 */
public interface SizeChangeListener {

	void onScaleChanged(float paramFloat);

	void onPositionChanged(int paramInt);
}
