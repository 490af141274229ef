/*
 * Handles the server's reply to a payment request. When pid is nonzero, it builds an order string
 * for the unpaid remainder, signs it and starts PayRunnable on a new thread. The pay result comes
 * back through the activity's handler.
 */
package com.fennerix.buyer.cart;

import android.util.Log;

import com.fennerix.buyer.net.JsonRequestCallback;

import java.net.URLEncoder;

import org.json.JSONObject;

class AlipayPayCallback extends JsonRequestCallback {

    final PayOrderAty activity;
    AlipayPayCallback(PayOrderAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject response) {
        try {
            Integer pid = response.optInt("pid");
            String msg = response.optString("callback");
            // optInt returns 0 when pid is absent, so a reply without it starts no payment.
            if (pid != 0) {
                String orderInfo = activity.buildOrderInfo("keja tuan first pay",
                        "keja tuan first pay", pid + "",
                        (activity.totalMoney - activity.paidMoney) + "", msg);

                String sign = activity.signContent(orderInfo);
                // The signature is URL-encoded before it is quoted into the pay string with the
                // sign type.
                sign = URLEncoder.encode(sign, "UTF-8");
                final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                        + activity.getSignType();
                Runnable payRunnable = new PayRunnable(this, payInfo);

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } catch (Exception e) {
            Log.v(activity.tag, e.getMessage());
        }
    }
}
