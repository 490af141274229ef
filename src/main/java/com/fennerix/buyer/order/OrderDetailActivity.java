/*
 * Shows the details of one order. start puts a TotalOrderInfo into the intent, onCreate reads it
 * back, initViews looks up the views and bindData fills them. The order is wrapped as a single
 * SubOrderInfo and shown through SubOrderAdapter, which supplies the seller block, the product
 * rows and the pictures. initViews must run before bindData, because bindData writes to the view
 * fields that initViews assigns.
 */
package com.fennerix.buyer.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.entity.SubOrderInfo;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.view.LinearAdapterLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActionbarActivity {
	/**
	 * The order travels as a Serializable extra, so the "order_info" key must match the key that
	 * onCreate reads.
	 */
	public static void start(Context context, TotalOrderInfo orderInfo) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("order_info", orderInfo);
		context.startActivity(intent);
	}

	private TotalOrderInfo orderInfo;
	private TextView soidView;
	private TextView totalFeeView;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView remarkView;
	private LinearAdapterLayout subOrderList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		getSupportActionBar().setTitle(R.string.order_info);
		// bindData reads this object without a null check, so every intent that opens this screen
		// must carry the extra.
		orderInfo = (TotalOrderInfo) getIntent().getSerializableExtra(
				"order_info");

		initViews();
		bindData();
	}

	private void initViews() {
		soidView = (TextView) findViewById(R.id.tv_order_no);
		totalFeeView = (TextView) findViewById(R.id.tv_item_order_header_totalfee);

		nameView = (TextView) findViewById(R.id.tv_item_address_name);
		phoneView = (TextView) findViewById(R.id.tv_item_address_phone);
		addressView = (TextView) findViewById(R.id.tv_item_address_address);
		findViewById(R.id.img_default_address).setVisibility(View.GONE);

		remarkView = (TextView) findViewById(R.id.tv_remark);
		subOrderList = (LinearAdapterLayout) findViewById(R.id.lv_order_detail);
	}

	private void bindData() {
		soidView.setText(orderInfo.getSoid());
		totalFeeView.setText(getString(R.string.total_fee_order_header,
				orderInfo.getTotalfee()));

		nameView.setText(orderInfo.getName());
		phoneView.setText(orderInfo.getTelnum());
		addressView.setText(orderInfo.getAddress());

		// When the remark is null or empty, the whole remark box is hidden rather than shown with
		// blank text.
		if (!TextUtils.isEmpty(orderInfo.getInfo())) {
			remarkView.setText(orderInfo.getInfo());
		} else {
			findViewById(R.id.remark_box).setVisibility(View.GONE);
		}

		// A one-element list lets the adapter-driven layout show the whole order as a single
		// seller entry.
		SubOrderInfo subOrder = SubOrderInfo.instance(orderInfo);
		List<SubOrderInfo> orders = new ArrayList<SubOrderInfo>();
		orders.add(subOrder);
		SubOrderAdapter subOrderAdapter = new SubOrderAdapter(this, orders);
		subOrderList.setAdapter(subOrderAdapter);
	}
}
