package com.fennerix.zhaobulibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

	/**
	 * The name of the process this code runs in, or null when the system does not list it.
	 */
	public static String getProcessName(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
			// Matched by pid, so the result names whichever of the app's processes makes the call.
			if (info.pid == Process.myPid()) {
				return info.processName;
			}
		}
		return null;
	}
}
