/*
 * Recalculates the product screen's price after every edit of the field it watches, without
 * reading the text itself; the before-change and during-change callbacks do nothing.
 */
package com.fennerix.buyer.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ProductRefreshWatcher implements TextWatcher {
	final ProductDetailAty productDetail;

	ProductRefreshWatcher(ProductDetailAty productDetail) {
		this.productDetail = productDetail;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		productDetail.updatePrice();
	}
}
