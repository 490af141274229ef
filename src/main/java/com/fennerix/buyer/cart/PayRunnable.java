/*
 * Runs PayTask.pay on its own thread with the signed order string and hands the raw result string
 * to the activity's handler as message code 1.
 */
package com.fennerix.buyer.cart;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final AlipayPayCallback parent;
    final String payInfo;

    PayRunnable(AlipayPayCallback parent, String payInfo) {
        this.parent = parent;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        String payinfoStr = payInfo;
        PayTask alipay = new PayTask(parent.activity);
        String result = alipay.pay(payinfoStr);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        parent.activity.handler.sendMessage(msg);
    }
}
