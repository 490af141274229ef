package com.easemob.chat;

/**
 * Stands in for the Easemob chat SDK's configuration types: the server environment.
 */
public class EMChatConfig {

	public enum EMEnvMode {
		EMSandboxMode
	}
}
