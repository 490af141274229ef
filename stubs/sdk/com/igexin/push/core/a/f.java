package com.igexin.push.core.a;

/**
 * Stands in for the Getui push SDK's action handler: C() checks the push link before a heartbeat
 * run; the in-process link needs no check.
 */
public class f {

	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	public void C() {
	}
}
