package com.easemob;

/**
 * Stands in for the Easemob chat SDK: told when the chat connection comes up or goes down (with
 * the error code, e.g. -1023 account removed, -1014 logged in elsewhere).
 */
public interface EMConnectionListener {

	void onConnected();

	void onDisconnected(int errorCode);
}
