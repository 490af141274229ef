package com.easemob;

/**
 * Stands in for the Easemob chat SDK: told of the chat events it registered for.
 */
public interface EMEventListener {

	void onEvent(EMNotifierEvent event);
}
