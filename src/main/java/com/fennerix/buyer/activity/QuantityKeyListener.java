/*
 * Key listener on the quantity field. It recomputes the displayed price with the same choosePrice
 * call the add-to-cart button makes, so the shown price matches the one that is saved. The text is
 * shown as price, slash, measure.
 */
package com.fennerix.buyer.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * After each key in the quantity field, shows the unit price that quantity gets.
 */
class QuantityKeyListener implements View.OnKeyListener {
	final ProductAddCartAty activity;

	QuantityKeyListener(ProductAddCartAty activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		String quantityText = activity.quantityInput.getText().toString().trim();
		// Only key releases count, and only once the product is loaded and the field holds text.
		if (event.getAction() == KeyEvent.ACTION_UP && activity.product != null && !TextUtils.isEmpty(quantityText)) {
			Float price = activity.choosePrice(activity.priceList, Integer.valueOf(quantityText),
					activity.noteInput.getText().toString().trim());
			activity.unitView.setText(price + "/" + activity.product.getMeasure());
		}
		return false;
	}
}
