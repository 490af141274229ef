package com.igexin.push.core;

/**
 * Stands in for the Getui push SDK's settings: b() the heartbeat interval in ms.
 */
public class i {

	private static final i instance = new i();

	private final long heartbeatInterval = 240000;

	public static i a() {
		return instance;
	}

	public long b() {
		return heartbeatInterval;
	}
}
