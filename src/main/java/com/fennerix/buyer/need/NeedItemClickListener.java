/*
 * Opens the product page for a tapped need order after clearing that order's unread message count
 * in memory, in the local database and in the app-wide total, then refreshes the main activity's
 * badge. It works on the fragment's listView, orders, adapter and needOrderDao fields.
 */
package com.fennerix.buyer.need;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.NeedOrderInfo;

class NeedItemClickListener implements AdapterView.OnItemClickListener {

	final NeedListFragment fragment;

	NeedItemClickListener(NeedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with one header, a tap at position 3 becomes order index 2, while a tap on the
		// header becomes -1 and the bounds check below ignores it.
		position -= fragment.listView.getHeaderViewsCount();
		// 如果有头视图，position从0开始
		if (position >= 0 && position < fragment.orders.size()) {
			int oldMessageNum = fragment.orders.get(position).getMessagenum();
			// The order's unread count comes off the app-wide new-need total before the badge
			// refresh runs; a count of 0 adds 0.
			MyApplication.getInstance().addNewNeedProductCount(-oldMessageNum);
			NeedOrderInfo order = fragment.orders.get(position);
			// 如果有消息提示
			if (oldMessageNum > 0) {
				// 把提醒的单子置0
				fragment.needOrderDao.updateCounts(order.getId(),order.getUptime() , 0);
				fragment.orders.get(position).setMessagenum(0);
				// 刷新
				fragment.adapter.notifyDataSetChanged();
			}
			((MainActivity) fragment.activity).updateNewNeedBadge();
			Intent intent = new Intent(fragment.activity, NeedProductAty.class);
			// The order is sent to NeedProductAty under the key "product" after its message count
			// has been cleared.
			intent.putExtra("product", order);
			fragment.activity.startActivity(intent);
		}
	}
}
