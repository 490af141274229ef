/*
 * Toggles a cart row's check mark on click, keeping the item's flag, the view's selected state and
 * the adapter's checked count in step. It then reports the new count and refreshes the total
 * through the adapter.
 */
package com.fennerix.buyer.adapter;

import android.view.View;

import com.fennerix.buyer.entity.CartInfo;

class CartCheckListener implements View.OnClickListener {
	final CartInfo cartInfo;
	final CartListAdapter adapter;

	CartCheckListener(CartListAdapter adapter, CartInfo cartInfo) {
		this.adapter = adapter;
		this.cartInfo = cartInfo;
	}

	@Override
	public void onClick(View view) {
		if (view.isSelected() && cartInfo.getCheckflag()) {
			cartInfo.setCheckflag(false);
			adapter.checkedCount--;
			view.setSelected(false);
		} else if (!view.isSelected() && !cartInfo.getCheckflag()) {
			cartInfo.setCheckflag(true);
			adapter.checkedCount++;
			view.setSelected(true);
		}
		if (adapter.totalListener != null) {
			adapter.totalListener.onCheckedCountChanged(adapter.checkedCount);
			adapter.updateTotal();
		}

	}
}
