package com.fennerix.buyer.event;

/**
 * A seller has offered a new product for demand id; uptime is the offer's time.
 */
public class ProductChangedEvent {
	private final String id;
	/**
	 * An int, like the uptime field of NeedOrderInfo.
	 */
	private final int uptime;

	public ProductChangedEvent(String did, int uptime) {
		this.id = did;
		this.uptime = uptime;
	}

	public String getId() {
		return id;
	}

	public int getUptime() {
		return uptime;
	}
}
