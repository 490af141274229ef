/*
 * Receives contact events from the chat service. Additions and removals edit the contact map held
 * by MyApplication, and each change then posts a RefreshRunnable to the UI thread. Only additions
 * are also written through the activity's userDao. An invitation becomes an InviteMessage with a
 * null group id, handled on the UI thread. Agreement and refusal are ignored.
 */
package com.fennerix.buyer;

import com.easemob.chat.EMContactListener;
import com.fennerix.buyer.chatui.domain.InviteMessage;
import com.fennerix.buyer.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the contact map and store in step with the chat service, and turns invitations into
 * invite messages.
 */
class ContactListener implements EMContactListener {
  final MainActivity activity;

  ContactListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContactAdded(List<String> usernames) {
    Map<String, User> contacts = MyApplication.getInstance().getContacts();
    List<User> added = new ArrayList<User>();
    for (String username : usernames) {
      // buildUser supplies the User object, and put replaces any entry already stored under the
      // same name.
      User user = activity.buildUser(username);
      contacts.put(username, user);
      added.add(user);
    }
    // Only the users added in this call are saved, not the whole contact map.
    activity.userDao.saveContactList(added);
    activity.runOnUiThread(new RefreshRunnable(activity));
  }

  @Override
  public void onContactDeleted(List<String> usernames) {
    Map<String, User> contacts = MyApplication.getInstance().getContacts();
    for (String username : usernames) {
      contacts.remove(username);
    }
    activity.runOnUiThread(new RefreshRunnable(activity));
  }

  @Override
  public void onContactInvited(final String username, final String reason) {
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.handleInviteMessage(new InviteMessage(username, null, reason));
      }
    });
  }

  @Override
  public void onContactAgreed(String username) {
  }

  @Override
  public void onContactRefused(String username) {
  }
}
