package com.easemob.chat;

/**
 * Stands in for the Easemob chat SDK's message: a text from one user to another, its time and
 * whether its receiver has read it. An outgoing message is made with its receiver and text;
 * sending fills in the sender and time.
 */
public class EMMessage {

	String from;

	private final String to;

	private final String text;

	long msgTime;

	private boolean unread;

	public EMMessage(String to, String text) {
		this.to = to;
		this.text = text;
	}

	EMMessage(String from, String to, String text, long msgTime, boolean unread) {
		this(to, text);
		this.from = from;
		this.msgTime = msgTime;
		this.unread = unread;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getText() {
		return text;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}
}
