/*
 * Immutable record of a received invitation: the sender, an optional group, the reason, and the
 * time the record was created.
 */
package com.fennerix.buyer.chatui.domain;

/**
 * 好友或群的邀请
 */
public class InviteMessage {

    private final String from;

    /**
     * null for a contact invitation
     */
    private final String groupId;

    private final String reason;

    private final long time;

    public InviteMessage(String from, String groupId, String reason) {
        this.from = from;
        this.groupId = groupId;
        this.reason = reason;
        // Stamped at construction in milliseconds since the epoch, not taken from the message.
        this.time = System.currentTimeMillis();
    }

    public String getFrom() {
        return from;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getReason() {
        return reason;
    }

    public long getTime() {
        return time;
    }
}
