package com.fennerix.zhaobulibrary.view;

/**
 * Asked to load the next page, or to try again after a failed load.
 */
public interface Retryable {

	/**
	 * Called on the main thread, from scroll and click callbacks.
	 */
	public void retry();
}
