package com.fennerix.buyer;

import android.view.View;

import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.need.NeedAddAty;

/**
 * The "+" button: post a new demand, logging in first when no account is stored.
 */
class MenuClickListener implements View.OnClickListener {
  final MainActivity activity;

  MenuClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NeedAddAty.start(activity, !AccountManager.getInstance(activity).isLoggedIn(), false);
  }
}
