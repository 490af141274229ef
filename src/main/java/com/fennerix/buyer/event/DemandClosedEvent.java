package com.fennerix.buyer.event;

/**
 * The demands with these ids have been closed.
 */
public class DemandClosedEvent {
	private final String[] ids;

	public DemandClosedEvent(String... ids) {
		// The array is kept as passed, so an array handed in by a caller is shared, not copied.
		this.ids = ids;
	}

	public String[] getIds() {
		return ids;
	}
}
