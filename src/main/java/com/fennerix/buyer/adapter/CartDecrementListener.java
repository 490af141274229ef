/*
 * Handles the minus button of a cart row: it lowers the quantity by one, re-prices the item
 * through the adapter, shows the new price, refreshes the checked total and saves the item with
 * the cart DAO.
 */
package com.fennerix.buyer.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CartInfo;

class CartDecrementListener implements View.OnClickListener {
	final EditText quantityEdit;
	final CartInfo cartInfo;
	final TextView priceView;
	final CartListAdapter adapter;
	
	CartDecrementListener(CartListAdapter adapter, EditText quantityEdit,
			CartInfo cartInfo, TextView priceView) {
		this.adapter = adapter;
		this.quantityEdit = quantityEdit;
		this.cartInfo = cartInfo;
		this.priceView = priceView;
	}

	@Override
	public void onClick(View view) {
		// A cleared field counts as the stored quantity, which the quantity watcher keeps for it.
		int num = quantityEdit.length() == 0 ? cartInfo.getNum()
				: Integer.parseInt(quantityEdit.getText().toString());
		// Only quantities above 1 are lowered, so the button stops at 1; at 1 a click changes
		// nothing.
		if (num > 1) {
			num--;
			quantityEdit.setText(Integer.toString(num));
			quantityEdit.setSelection(quantityEdit.getText().length());
			float price = adapter.calculatePrice(cartInfo.getInfo(), cartInfo
					.getInfo().getColor(), num, cartInfo.getColor());
			cartInfo.setPrice(price);
			priceView.setText(adapter.context.getString(
					R.string.product_price, price, cartInfo.getMeasure()));
			// The number is stored before updateTotal, which multiplies it by the new price.
			cartInfo.setNum(num);
			adapter.updateTotal();
			adapter.cartDao.insertInfo(cartInfo);
		}
	}
}
