package com.igexin.push.core;

/**
 * Stands in for the Getui push SDK's core: h() the link to the push server, whose f() sends a
 * heartbeat. The push server is in-process, so the link counts the heartbeats it got.
 */
public class f {

	public static class Link {

		public int heartbeats;

		public synchronized void f() {
			heartbeats++;
		}
	}

	private static final f instance = new f();

	private final Link link = new Link();

	public static f a() {
		return instance;
	}

	public Link h() {
		return link;
	}
}
