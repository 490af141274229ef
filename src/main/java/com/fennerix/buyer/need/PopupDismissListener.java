/*
 * Dismiss listener for a NeedAddAty popup; it keeps the activity, but onDismiss does nothing.
 */
package com.fennerix.buyer.need;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final NeedAddAty activity;

	PopupDismissListener(NeedAddAty aty) {
		this.activity = aty;
	}

	@Override
	public void onDismiss() {
	}
}
