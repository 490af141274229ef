package com.easemob.chat;

/**
 * Stands in for the Easemob chat SDK's options. The in-process service has no roster, receipts
 * or message database, so these are only kept.
 */
public class EMChatOptions {

	boolean acceptInvitationAlways;
	boolean useRoster;
	boolean requireAck;
	boolean requireDeliveryAck;
	int numberOfMessagesLoaded;

	public void setAcceptInvitationAlways(boolean value) {
		acceptInvitationAlways = value;
	}

	public void setUseRoster(boolean value) {
		useRoster = value;
	}

	public void setRequireAck(boolean value) {
		requireAck = value;
	}

	public void setRequireDeliveryAck(boolean value) {
		requireDeliveryAck = value;
	}

	public void setNumberOfMessagesLoaded(int value) {
		numberOfMessagesLoaded = value;
	}
}
