package com.easemob.chat;

import android.content.Context;

/**
 * Stands in for the Easemob chat SDK's entry point. The chat service is in-process (see
 * EMChatManager), so init and the environment set nothing up; debug mode turns on EMLog's debug
 * lines, and events raised before setAppInited wait until it is called.
 */
public class EMChat {

	private static final EMChat instance = new EMChat();

	private boolean debugMode;

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
	}

	public void setEnv(EMChatConfig.EMEnvMode mode) {
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public void setAppInited() {
		EMChatManager.getInstance().appInited();
	}

	public boolean isLoggedIn() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}
}
