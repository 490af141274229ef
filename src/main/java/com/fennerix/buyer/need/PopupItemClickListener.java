/*
 * Puts the tapped measure option into the given TextView, then dismisses the measure popup and
 * clears the activity's reference to it.
 */
package com.fennerix.buyer.need;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final NeedAddAty activity;
	final TextView textView;

	PopupItemClickListener(NeedAddAty aty, TextView textView) {
		this.activity = aty;
		this.textView = textView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes measureOptions directly, so the popup's rows must be in the same order
		// as that list.
		textView.setText(activity.measureOptions.get(position));
		activity.measurePopup.dismiss();
		activity.measurePopup = null;
	}
}
