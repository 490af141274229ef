package com.fennerix.buyer.event;

/**
 * Posted when the sample list has changed.
 */
public class SampleUpdateEvent {
}
