/*
 * Renders each SubOrderInfo as a seller block with total fee, seller nickname, remark, a nested
 * product list, a chat button and a row of pictures. The picture size is computed once in the
 * constructor. The adapter itself handles chat clicks, reading the order from the button's tag.
 * Picture taps go through SubOrderImageClickListener, which reaches back into this adapter's
 * context field.
 */
package com.fennerix.buyer.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.activity.ChatActivity;
import com.fennerix.buyer.entity.SubOrderInfo;
import com.fennerix.buyer.net.DensityUtil;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.view.LinearAdapterLayout;

import java.util.List;

public class SubOrderAdapter extends BaseAdapter implements OnClickListener {
	/**
	 * Package-private so that SubOrderImageClickListener can start an activity from it.
	 */
	Context context;
	private List<SubOrderInfo> orders;
	private int itemWidth;
	private int itemHeight;

	public SubOrderAdapter(Context context, List<SubOrderInfo> orders) {
		super();
		this.context = context;
		this.orders = orders;
		// Three pictures share the screen width minus 50 dp; for example, 1080 px wide with dip2px
		// returning 150 gives (1080 - 150) / 3 = 310.
		itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil
				.dip2px(context, 50)) / 3;
		// Height keeps a 170:206 ratio to width, truncated by integer division; for example, 310 *
		// 170 / 206 = 255.
		itemHeight = itemWidth * 170 / 206;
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
		SubOrderViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_list, null);
			viewHolder = new SubOrderViewHolder();
			viewHolder.productList = (LinearAdapterLayout) convertView
					.findViewById(R.id.cp_order_list);
			viewHolder.picLayout = convertView
					.findViewById(R.id.pic_scroll_out);
			viewHolder.picContainer = (LinearLayout) convertView
					.findViewById(R.id.pic_scroll_in);
			viewHolder.totalFeeView = (TextView) convertView
					.findViewById(R.id.tv_order_all_price);
			viewHolder.chatButton = convertView.findViewById(R.id.btn_chat);
			viewHolder.nicknameView = (TextView) convertView
					.findViewById(R.id.tv_seller);
			viewHolder.remarkView = (TextView) convertView
					.findViewById(R.id.tv_order_detail_remark);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SubOrderViewHolder) convertView.getTag();
		}
		SubOrderInfo order = (SubOrderInfo) getItem(position);

		viewHolder.totalFeeView.setText(context.getString(
				R.string.total_count_border_product, order.getTotalfee()));
		viewHolder.nicknameView.setText(order.getNicname());
		// A new product adapter is built on every bind, so a reused row shows this order's
		// products.
		OrderProductAdapter adapter = new OrderProductAdapter(context,
				order.getFabrics());
		viewHolder.productList.setAdapter(adapter);
		// The tag carries the order, so the shared onClick knows which seller to open a chat with.
		viewHolder.chatButton.setTag(order);
		viewHolder.chatButton.setOnClickListener(this);
		viewHolder.remarkView.setText(order.getRemark());

		// Clears the pictures left from an earlier bind of a reused row; without this, images from
		// several orders would pile up.
		viewHolder.picContainer.removeAllViewsInLayout();

		if (!TextUtils.isEmpty(order.getPicurl())) {
			viewHolder.picLayout.setVisibility(View.VISIBLE);
			String picUrl = order.getPicurl();
			String[] picUrls = picUrl.split(",");
			for (int i = 0; i < picUrls.length; i++) {
				String pic = picUrls[i];
				String remark = order.getRemark();
				ImageView iv = (ImageView) LayoutInflater.from(context)
						.inflate(R.layout.item_pro_img, null);
				ImageDisplayHelper.displaySized(iv, pic, itemWidth, itemHeight);
				viewHolder.picContainer.addView(iv, new ViewGroup.LayoutParams(
						itemWidth, itemHeight));
				// Each listener gets the whole comma-separated string and its own index, so the
				// viewer opens on the tapped picture; for example, tapping the second of "a,b,c"
				// passes index 1.
				iv.setOnClickListener(new SubOrderImageClickListener(this, picUrl, remark, i));
			}
		} else {
			viewHolder.picLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only the chat button is handled: its order's seller goes out as groupId and the nickname
		// as user_name.
		if (v.getId() == R.id.btn_chat) {
			SubOrderInfo order = (SubOrderInfo) v.getTag();
			Intent intent = new Intent(context, ChatActivity.class);
			intent.putExtra("groupId", order.getSeller());
			intent.putExtra("user_name", order.getNicname());
			context.startActivity(intent);
		}
	}

}
