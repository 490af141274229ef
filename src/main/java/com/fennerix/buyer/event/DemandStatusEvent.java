package com.fennerix.buyer.event;

/**
 * The state of demand id has changed to stat.
 */
public class DemandStatusEvent {
	private final String id;
	private final int stat;

	/**
	 * The parameter is named did, but it is stored and read back as id.
	 */
	public DemandStatusEvent(String did, int stat) {
		this.id = did;
		this.stat = stat;
	}

	public String getId() {
		return id;
	}

	public int getStat() {
		return stat;
	}
}
