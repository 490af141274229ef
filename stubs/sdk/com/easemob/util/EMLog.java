package com.easemob.util;

import android.util.Log;

import com.easemob.chat.EMChat;

/**
 * Stands in for the Easemob chat SDK's log: debug lines only in debug mode
 * (EMChat.setDebugMode), errors always.
 */
public class EMLog {

	public static void d(String tag, String message) {
		if (EMChat.getInstance().isDebugMode()) {
			Log.d(tag, message);
		}
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
