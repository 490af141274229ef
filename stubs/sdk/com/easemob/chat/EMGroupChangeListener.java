package com.easemob.chat;

/**
 * Stands in for the Easemob chat SDK's group listener: told of group invitations, removal from a
 * group and a group's end.
 */
public interface EMGroupChangeListener {

	void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

	void onUserRemoved(String groupId, String groupName);

	void onGroupDestroy(String groupId, String groupName);
}
