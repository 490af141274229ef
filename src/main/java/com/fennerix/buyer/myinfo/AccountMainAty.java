/*
 * Shows an account summary screen. After binding its rows it asks the server for "wallet" data,
 * and WalletInfoCallback later writes the balance, coupon count and points into the
 * package-visible text fields. Tapping the points row opens PointsAty and passes along the points
 * text currently shown.
 */
package com.fennerix.buyer.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.net.RequestHelper;

import java.util.Map;

public class AccountMainAty extends BaseActivity implements View.OnClickListener {
	private RelativeLayout balanceLayout;
	private RelativeLayout pointsLayout;
	private RelativeLayout couponLayout;
	/**
	 * Left package-visible so WalletInfoCallback can set the server values directly.
	 */
	TextView balanceText;
	TextView couponText;
	TextView pointsText;
	/**
	 * Sent as the request "type"; BalanceActivity asks for the same "wallet" type.
	 */
	private String walletType = "wallet";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_account2);
		getSupportActionBar().setTitle(
				getResources().getString(R.string.title_account));
		bindViews();
		// Runs after bindViews because the callback writes into the text fields bound there.
		loadWalletInfo();
	}

	private void bindViews() {
		pointsLayout = (RelativeLayout) findViewById(R.id.layout_points);
		couponLayout = (RelativeLayout) findViewById(R.id.layout_coupon);
		balanceLayout = (RelativeLayout) findViewById(R.id.layout_balance);
		pointsText = (TextView) findViewById(R.id.text_points);
		couponText = (TextView) findViewById(R.id.text_coupon);
		balanceText = (TextView) findViewById(R.id.text_balance);

		pointsLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_points:
			Intent start_points = new Intent(AccountMainAty.this,
					PointsAty.class);
			// Passes the displayed text, so a tap before the reply arrives hands over whatever the
			// layout showed at first.
			start_points.putExtra("points", pointsText.getText().toString());
			startActivity(start_points);
			break;

		// The coupon and balance rows also route here but have no case, so tapping them does
		// nothing.
		default:
			break;
		}
	}

	private void loadWalletInfo() {
		Map<String, String> params = RequestHelper.newParams();
		params.put("type", walletType);
		RequestHelper.getInstance(this).get(RequestBuilder.HOME_URL, params,
				new WalletInfoCallback(this));
	}

}
