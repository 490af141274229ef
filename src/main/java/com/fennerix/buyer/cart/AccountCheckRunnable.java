/*
 * Runs on a background thread, asks PayTask whether an account exists, and posts the boolean to
 * the activity's handler as message code 2, where PayResultHandler shows it in a toast.
 */
package com.fennerix.buyer.cart;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AccountCheckRunnable implements Runnable {

    final PayOrderAty activity;
    AccountCheckRunnable(PayOrderAty activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask payTask = new PayTask(activity);
        // 调用查询接口，获取查询结果
        boolean isExist = payTask.checkAccountIfExist();

        Message msg = new Message();
        msg.what = 2;
        msg.obj = isExist;
        activity.handler.sendMessage(msg);
    }
}
