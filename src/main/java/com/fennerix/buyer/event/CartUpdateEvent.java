package com.fennerix.buyer.event;

/**
 * Posted when the cart has changed.
 */
public class CartUpdateEvent {
}
