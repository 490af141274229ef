package com.fennerix.buyer;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennerix.buyer.activity.LoginActivity;

/**
 * OK on the "logged in elsewhere" dialog: the main screen closes and the login screen opens.
 */
class ConflictDialogClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  ConflictDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The activity's builder reference is dropped once its dialog is gone.
    activity.conflictBuilder = null;
    activity.finish();
    // Starting after finish() still works, because the finishing activity is still a usable
    // context.
    activity.startActivity(new Intent(activity, LoginActivity.class));
  }
}
