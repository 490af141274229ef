/*
 * Callback that receives the index of the tab that was selected.
 */
package com.fennerix.buyer.view;

public interface OnTabSelectedListener {

	public void onTabSelected(int i);

}
