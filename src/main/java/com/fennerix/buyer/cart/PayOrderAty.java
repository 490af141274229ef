/*
 * Shows an order's id and the amount still owed, and posts the order id to the pay URL when the
 * commit button is clicked. start puts the id and fee into Intent extras, and onCreate reads them
 * back, so start is how this screen gets its data; without the extras the fee reads as 0. The
 * server's reply goes to an AlipayPayCallback that holds this activity. The helpers below build
 * the payment text as quoted key=value pairs.
 */
package com.fennerix.buyer.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.net.RequestHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * 支付订单：向服务器取支付单号后用支付宝付款
 */
public class PayOrderAty extends BaseActionbarActivity implements View.OnClickListener {
    Handler handler = new PayResultHandler(this);
    float totalMoney;
    /** Nothing of the order is paid when this screen opens. */
    float paidMoney = 0;
    String tag = "PayOrderAty";
    private String soid;

    public static void start(Context context, String soid, float totalfee) {
        Intent intent = new Intent(context, PayOrderAty.class);
        intent.putExtra("soid", soid);
        intent.putExtra("totalfee", totalfee);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pay_order);
        getSupportActionBar().setTitle(R.string.pay_order);
        soid = getIntent().getStringExtra("soid");
        // A missing extra gives 0, so the amount shown is 0 minus paidMoney.
        totalMoney = getIntent().getFloatExtra("totalfee", 0);
        ((TextView) findViewById(R.id.txtorder)).setText(getString(R.string.pay_order_id, soid));
        ((TextView) findViewById(R.id.txtpaymoney)).setText(getString(R.string.pay_need_pay, totalMoney - paidMoney));
        findViewById(R.id.btncommit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = RequestHelper.newParams();
        params.put("soid", soid);
        // soid is the only parameter sent. The callback gets this activity so it can act on the
        // reply.
        RequestHelper.getInstance(this).post(RequestBuilder.PAY_URL, params, new AlipayPayCallback(this));
    }

    /**
     * Each value is wrapped in double quotes and the pairs are joined by &. For example, tradeNo
     * 42 and fee 9.5 give out_trade_no="42"&...&total_fee="9.5"&.... Values are put in exactly as
     * given.
     */
    final String buildOrderInfo(String subject, String body, String tradeNo, String totalFee, String notifyUrl) {
        return "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + totalFee + "\"&notify_url=\"" + notifyUrl + "\"";
    }

    /**
     * The app holds no merchant key, so the sign is the MD5 digest of the order info alone.
     */
    final String signContent(String content) throws NoSuchAlgorithmException {
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b));
        }
        return sign.toString();
    }

    final String getSignType() {
        return "sign_type=\"MD5\"";
    }
}
