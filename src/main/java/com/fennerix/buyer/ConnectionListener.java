package com.fennerix.buyer;

import com.easemob.EMConnectionListener;

/**
 * -1023: the account was removed; -1014: it logged in on another device. Either one shows its
 * dialog on the main screen.
 */
class ConnectionListener implements EMConnectionListener {
  final MainActivity activity;

  ConnectionListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConnected() {
  }

  @Override
  public void onDisconnected(final int error) {
    // Dialogs have to be shown on the UI thread, so the choice is made there.
    activity.runOnUiThread(new Runnable() {
      public void run() {
        if (error == -1023) {
          activity.showUserRemovedDialog();
        } else if (error == -1014) {
          activity.showConflictDialog();
        }
      }
    });
  }
}
