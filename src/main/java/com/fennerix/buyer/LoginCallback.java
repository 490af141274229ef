package com.fennerix.buyer;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;

/**
 * The main screen's automatic chat login: on success the conversations are loaded and redrawn.
 */
class LoginCallback implements EMCallBack {
  final MainActivity activity;

  LoginCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    // Loaded before the redraw, so the badge and list count the stored conversations.
    EMChatManager.getInstance().loadAllConversations();
    activity.runOnUiThread(new RefreshRunnable(activity));
  }

  @Override
  public void onProgress(int progress, String status) {
  }

  @Override
  public void onError(int code, String message) {
    // A failed login is only logged. No retry or message follows.
    EMLog.e("MainActivity", "chat login failed: " + code + " " + message);
  }
}
