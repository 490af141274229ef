/*
 * Handles the plus button of a cart row: it raises the quantity by one with no upper limit,
 * re-prices the item, shows the price, refreshes the checked total and saves the item with the
 * cart DAO.
 */
package com.fennerix.buyer.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CartInfo;

class CartIncrementListener implements View.OnClickListener {
	final EditText quantityEdit;
	final CartInfo cartInfo;
	final TextView priceView;
	final CartListAdapter adapter;
	
	CartIncrementListener(CartListAdapter adapter, EditText quantityEdit,
			CartInfo cartInfo, TextView priceView) {
		this.adapter = adapter;
		this.quantityEdit = quantityEdit;
		this.cartInfo = cartInfo;
		this.priceView = priceView;
	}

	@Override
	public void onClick(View view) {
		// Reads the field, not cartInfo, so typed text counts; a cleared field counts as the stored
		// quantity, which the quantity watcher keeps for it.
		int num = quantityEdit.length() == 0 ? cartInfo.getNum()
				: Integer.parseInt(quantityEdit.getText().toString());
		num++;
		// setText fires this field's quantity watcher, which still sees the old stored number and
		// so records the new one too.
		quantityEdit.setText(Integer.toString(num));
		// Puts the cursor after the last digit.
		quantityEdit.setSelection(quantityEdit.getText().length());
		float price = adapter.calculatePrice(cartInfo.getInfo(), cartInfo
				.getInfo().getColor(), num, cartInfo.getColor());
		cartInfo.setPrice(price);
		priceView.setText(adapter.context.getString(R.string.product_price,
				price, cartInfo.getMeasure()));
		cartInfo.setNum(num);
		adapter.updateTotal();
		adapter.cartDao.insertInfo(cartInfo);
	}
}
