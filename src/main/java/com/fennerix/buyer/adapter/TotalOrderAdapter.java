/*
 * Lists a buyer's orders, each row showing the order id, time, total, product count, a status
 * label and a nested list of the order's products. The adapter is also the click listener for
 * every row's status label and an item-click listener, and it takes new data through setData from
 * DataSetter. Tapping the status label goes through payOrder to payment or commenting, depending
 * on the order state. The item-click callback opens the order detail screen for the clicked
 * position. Product rows sit in a LinearLayout that is grown or trimmed to the product count on
 * every bind.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.CommentActivity;
import com.fennerix.buyer.cart.PayOrderAty;
import com.fennerix.buyer.entity.OrderProductInfo;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.entity.TotalOrderInfo.OrderState;
import com.fennerix.buyer.net.DateFormatter;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.order.OrderDetailActivity;
import com.fennerix.buyer.paging.DataSetter;

import java.util.List;

public class TotalOrderAdapter extends BaseAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener, DataSetter<TotalOrderInfo>{
	Context context;
	private List<TotalOrderInfo> orders;

	private int imageWidth;
	private int imageHeight;
	
	public int selectedIndex = 0;

	public TotalOrderAdapter(List<TotalOrderInfo> orders, Context context) {
		this.context = context;
		this.orders = orders;
		Resources r = context.getResources();
		// Product pictures are decoded within the fabric image width and height, read once in
		// pixels.
		imageWidth = r.getDimensionPixelOffset(R.dimen.fabric_image_width);
		imageHeight = r.getDimensionPixelOffset(R.dimen.fabric_image_height);
	}

	@Override
	public void setData(List<TotalOrderInfo> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TotalOrderViewHolder holder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_total_order, null);
			holder = new TotalOrderViewHolder();
			bindViewHolder(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TotalOrderViewHolder) convertView.getTag();
		}

		TotalOrderInfo info = orders.get(position);
		List<OrderProductInfo> products = info.getFabrics();
		// Trailing children are removed, or new view_order_product rows appended, until there is
		// one per product: a recycled row with 4 children bound to a 2-product order removes the
		// last 2.
		int productChildCount = holder.productContainer.getChildCount();
		int productCount = products.size();
		while(productChildCount > productCount) {
			holder.productContainer.removeViewAt(productChildCount - 1);
			productChildCount = holder.productContainer.getChildCount();
		}
		
		if(productChildCount < productCount) {
			for(int i = productChildCount; i < productCount; i++) {
				View item = LayoutInflater.from(context).inflate(R.layout.view_order_product, null);
				holder.productContainer.addView(item);
			}
		}
		
		for(int i = 0; i < productCount; i++) {
			OrderProductInfo orderProductInfo = products.get(i);
			View orderProductView = holder.productContainer.getChildAt(i);
			ImageView productPicture = (ImageView)orderProductView.findViewById(R.id.fabric_picture);
			TextView productNameView = (TextView)orderProductView.findViewById(R.id.order_fabric_name);
			TextView productPriceView = (TextView)orderProductView.findViewById(R.id.fabric_price);
			TextView productColorView = (TextView)orderProductView.findViewById(R.id.fabric_color);
			TextView productCountView = (TextView)orderProductView.findViewById(R.id.fabric_count);
			View divider = orderProductView.findViewById(R.id.div_line);
			if(!TextUtils.isEmpty(orderProductInfo.getPicurl())) {
				ImageDisplayHelper.displaySized(productPicture, orderProductInfo.getPicurl().split(",")[0], imageWidth, imageHeight);
			}
			productNameView.setText(orderProductInfo.getName());
			// The per-product price reuses the lowest_price format, with the product's price and
			// measure unit.
			productPriceView.setText(context.getString(R.string.lowest_price, orderProductInfo.getPrice(), orderProductInfo.getMeasure()));
			productColorView.setText(orderProductInfo.getColor());
			// getCnum's value is shown as plain text through String.valueOf.
			productCountView.setText(String.valueOf(orderProductInfo.getCnum()));
			
			if(i == productCount - 1) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}
		}
		
		
		holder.totalText.setText(context.getString(R.string.total_pay, info.getTotalfee()));
		holder.orderIdText.setText(info.getSoid());
		holder.timeText.setText(DateFormatter.formatDateTime(info.getCtime()));
		
		
		// The count is the number of product lines, not the sum of their quantities: an order of
		// two products with 5 and 3 pieces shows 2.
		holder.countText.setText(context.getString(R.string.fabric_count, productCount));
		// FINISH and UNCOMMENT both show the finished label in the finished color; every other
		// state shows the pay label in red.
		if(info.getStat() == OrderState.FINISH || info.getStat() == OrderState.UNCOMMENT) {
			holder.statusText.setText(R.string.finished);
			holder.statusText.setTextColor(context.getResources().getColor(R.color.btn_text_finished));
		} else {
			holder.statusText.setText(R.string.pay_status);
			holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
		}
		// The order goes in the tag so that onClick, shared by all rows, can tell which order's
		// label was tapped; tag and listener are both reset on each bind.
		holder.statusText.setTag(info);
		holder.statusText.setOnClickListener(this);

		return convertView;
	}

	/**
	 * Looks up the row's fixed views once, when a row is first inflated.
	 */
	private void bindViewHolder(TotalOrderViewHolder holder, View view) {
		holder.productContainer = (LinearLayout)view.findViewById(R.id.order_product_container);
		holder.orderIdText = (TextView) view.findViewById(R.id.order_id);
		holder.timeText = (TextView) view.findViewById(R.id.order_time);
		holder.countText = (TextView) view.findViewById(R.id.fabric_type);
		holder.totalText = (TextView) view.findViewById(R.id.pay_count);
		holder.statusText = (TextView) view.findViewById(R.id.order_type);
	}
	
	/**
	 * Status 1 opens the payment screen, using the order id and total fee; status 4 (waiting for a
	 * comment) opens the comment screen.
	 */
	private void payOrder(TotalOrderInfo orderInfo) {
		switch(orderInfo.getStat()) {
		case OrderState.UNPAY:
			PayOrderAty.start(context, orderInfo.getSoid(), orderInfo.getTotalfee());
			break;
		case OrderState.UNCOMMENT:
			// CommentActivity receives the whole order under the "extra_order_info" key.
			context.startActivity(new Intent(context, CommentActivity.class).putExtra("extra_order_info", orderInfo));
			break;
		// Any other state, FINISH included, does nothing when the label is tapped.
		default:
			//do nothing
			break;
		}
	}
	

	@Override
	public void onClick(View v) {
		// Only the status label's id is handled, and that view's tag must hold the TotalOrderInfo
		// set in getView.
		switch(v.getId()) {
		case R.id.order_type:
			TotalOrderInfo orderInfo = (TotalOrderInfo)v.getTag();
			payOrder(orderInfo);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position from the list is used directly as an index into orders.
		TotalOrderInfo orderInfo = (TotalOrderInfo)getItem(position);
		OrderDetailActivity.start(context, orderInfo);
	}
}
