package com.fennerix.buyer;

/**
 * Server settings: the API server stand-in on this machine (stubs/server).
 */
public class ApiConfig {
	public static final String BASE_URL = "http://localhost:18090/interface/index.php/tuan/";
}
