package com.fennerix.buyer.event;

/**
 * Posted when the user's profile has changed.
 */
public class UserInfoChangedEvent {
}
