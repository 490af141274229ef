package com.fennerix.buyer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Read receipts of sent messages: taken here (priority 3) and the conversations redrawn.
 */
class AckMessageReceiver extends BroadcastReceiver {
  final MainActivity activity;

  AckMessageReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Ends the ordered broadcast here, so lower-priority receivers never see this receipt.
    abortBroadcast();
    new RefreshRunnable(activity).run();
  }
}
