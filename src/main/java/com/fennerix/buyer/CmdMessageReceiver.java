package com.fennerix.buyer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.util.EMLog;

/**
 * Command (transparent) chat messages: taken here (priority 3) and logged; the app sends none.
 */
class CmdMessageReceiver extends BroadcastReceiver {
  final MainActivity activity;

  CmdMessageReceiver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Ends the ordered broadcast, so lower-priority receivers never get the command message.
    abortBroadcast();
    // Only the message id is read from the intent.
    EMLog.d("MainActivity", "cmd message: " + intent.getStringExtra("msgid"));
  }
}
