package com.fennerix.buyer.adapter;

/**
 * Callback for changes of the checked rows' total and count.
 */
public interface SelectionChangeListener {

	/**
	 * Called with the new sum of the checked rows whenever it changes.
	 */
	void onTotalChanged(float total);

	void onCheckedCountChanged(int checkedCount);
}
