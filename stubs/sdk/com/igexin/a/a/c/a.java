package com.igexin.a.a.c;

import java.util.logging.Logger;

/**
 * Stands in for the Getui push SDK's log.
 */
public class a {

	private static final Logger log = Logger.getLogger("igexin");

	public static void a(String message) {
		log.fine(message);
	}
}
