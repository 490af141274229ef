package com.easemob.chat;

import android.content.Context;
import android.os.Vibrator;

/**
 * Stands in for the Easemob chat SDK's new-message notifier: a short vibration.
 */
public class EMNotifier {

	private static EMNotifier instance;

	private final Context context;

	private EMNotifier(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized EMNotifier getInstance(Context context) {
		if (instance == null) {
			instance = new EMNotifier(context);
		}
		return instance;
	}

	public void notifyOnNewMsg() {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null && vibrator.hasVibrator()) {
			vibrator.vibrate(200);
		}
	}
}
