package com.fennerix.buyer;

/**
 * Redraws the unread badge and the conversation list.
 */
class RefreshRunnable implements Runnable {
  final MainActivity activity;

  RefreshRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Both calls touch views, so this must run on the UI thread.
    activity.updateUnreadBadge();
    activity.messageFragment.refreshList();
  }
}
