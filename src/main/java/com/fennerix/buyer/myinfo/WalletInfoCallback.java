/*
 * Handles the wallet reply for AccountMainAty, copying its amount, coupon and integral fields into
 * that screen's text views.
 */
package com.fennerix.buyer.myinfo;

import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class WalletInfoCallback extends JsonRequestCallback {
    final AccountMainAty activity;

    WalletInfoCallback(AccountMainAty activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject json) {
        try {
            // All three reads happen before any setText, so if one field is missing nothing on
            // screen changes.
            String amount = json.getString("amount");
            String couponCount = json.getString("coupon");
            String points = json.getString("integral");

            activity.balanceText.setText(amount + "");
            activity.pointsText.setText("" + points);
            activity.couponText.setText(couponCount + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
