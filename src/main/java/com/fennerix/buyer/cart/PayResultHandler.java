/*
 * Receives background payment messages on the handler's thread. Code 1 carries the pay result
 * string, which is parsed and shown as success, waiting or failure. Code 2 carries the account
 * check answer.
 */
package com.fennerix.buyer.cart;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.Result;

class PayResultHandler extends Handler {

    final PayOrderAty activity;
    PayResultHandler(PayOrderAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Result payResult = new Result((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, R.string.pay_success, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, R.string.pay_wait, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
