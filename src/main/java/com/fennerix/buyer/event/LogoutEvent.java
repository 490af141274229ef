package com.fennerix.buyer.event;

/**
 * Posted after the user has logged out.
 */
public class LogoutEvent {
}
