package com.fennerix.buyer;

/**
 * Server settings: the API server stand-in on this machine (stubs/server).
 */
public class ApiConfig {
	/**
	 * On a device, localhost means the device itself, not the development machine.
	 */
	public static final String BASE_URL = "http://localhost:18090/interface/index.php/tuan/";
	/** The one password of every chat account: registration makes the account with it, each chat login uses it. */
	public static final String CHAT_PASSWORD = "123456";
}
