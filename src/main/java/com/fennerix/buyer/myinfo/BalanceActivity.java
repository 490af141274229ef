/*
 * Shows the wallet balance. The cached amount from AccountManager appears at once, then a "wallet"
 * request lets BalanceCallback replace it with the server value and store that value back.
 */
package com.fennerix.buyer.myinfo;

import android.os.Bundle;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.net.RequestHelper;

import java.util.Map;

public class BalanceActivity extends BaseActionbarActivity {

    TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_balance);
        getSupportActionBar().setTitle(R.string.title_balance);

        balanceText = (TextView) findViewById(R.id.text_balance_amount);
        String amountText = "\uffe5" + AccountManager.getInstance(this).getAccount().getAmount();
        balanceText.setText(amountText);
        loadBalance();
    }

    private void loadBalance() {
        Map<String, String> params = RequestHelper.newParams();
        params.put("type", "wallet");
        RequestHelper.getInstance(this).get(RequestBuilder.HOME_URL, params, new BalanceCallback(this));
    }

}
