/*
 * Sets the delete icon's image to one entry of photoFrameIcons, chosen from the message's what
 * value.
 */
package com.fennerix.buyer.need;

import android.os.Handler;
import android.os.Message;

class RecordAnimHandler extends Handler {
	final NeedAddAty activity;

	RecordAnimHandler(NeedAddAty aty) {
		this.activity = aty;
	}

	@Override
	public void handleMessage(Message msg) {
		// Scales what from 0..13 onto the array, multiplying before dividing so integer division
		// keeps precision. Example: 7 icons and what 10 give 70 / 14 = 5. what must stay within 0
		// to 13 for the index to stay inside the array.
		int iconIndex = msg.what * activity.photoFrameIcons.length / 14;
		activity.deleteIcon.setImageResource(activity.photoFrameIcons[iconIndex]);
	}
}
