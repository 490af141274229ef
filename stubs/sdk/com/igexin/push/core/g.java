package com.igexin.push.core;

/**
 * Stands in for the Getui push SDK's shared state: G the time of the last heartbeat run, o whether
 * the push link is up (then a heartbeat run sends a heartbeat).
 */
public class g {

	public static long G;

	public static boolean o;
}
