package com.fennerix.buyer;

import android.content.Intent;
import android.view.View;

import com.fennerix.buyer.activity.UploadActivity;

/**
 * The "+" button: the upload entry, whose button opens the demand form.
 */
class MenuClickListener implements View.OnClickListener {
  final MainActivity activity;

  MenuClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // No login check here. The upload screen passes the login state on to the demand form.
    activity.startActivity(new Intent(activity, UploadActivity.class));
  }
}
