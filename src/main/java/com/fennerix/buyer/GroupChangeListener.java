/*
 * Receives group events from the chat service and moves all handling onto the UI thread. An
 * invitation becomes an InviteMessage carrying the inviter and the group id, and the group name is
 * dropped. Being removed from a group, or the group being destroyed, only redraws the unread badge
 * and the conversation list.
 */
package com.fennerix.buyer;

import com.easemob.chat.EMGroupChangeListener;
import com.fennerix.buyer.chatui.domain.InviteMessage;

/**
 * A group invitation becomes an invite message; leaving a group redraws the conversations.
 */
class GroupChangeListener implements EMGroupChangeListener {
  final MainActivity activity;

  GroupChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInvitationReceived(final String groupId, String groupName, final String inviter, final String reason) {
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.handleInviteMessage(new InviteMessage(inviter, groupId, reason));
      }
    });
  }

  @Override
  public void onUserRemoved(String groupId, String groupName) {
    activity.runOnUiThread(new RefreshRunnable(activity));
  }

  @Override
  public void onGroupDestroy(String groupId, String groupName) {
    activity.runOnUiThread(new RefreshRunnable(activity));
  }
}
