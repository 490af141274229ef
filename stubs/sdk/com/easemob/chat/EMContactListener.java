package com.easemob.chat;

import java.util.List;

/**
 * Stands in for the Easemob chat SDK's contact listener: told of contact changes and invitations.
 */
public interface EMContactListener {

	void onContactAdded(List<String> usernames);

	void onContactDeleted(List<String> usernames);

	void onContactInvited(String username, String reason);

	void onContactAgreed(String username);

	void onContactRefused(String username);
}
