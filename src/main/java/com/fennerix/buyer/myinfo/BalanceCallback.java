/*
 * Handles the balance reply for BalanceActivity, showing the "amount" field and saving it as the
 * account's cached amount.
 */
package com.fennerix.buyer.myinfo;

import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceCallback extends JsonRequestCallback {
    final BalanceActivity activity;

    BalanceCallback(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject json) {
        try {
            float amount = (float) json.getDouble("amount");
            String amountText = "\uffe5" + amount;
            activity.balanceText.setText(amountText);
            AccountManager.getInstance(activity.getBaseContext()).setAmount(amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
