/*
 * When a stored order entry is found, writes its quantity into the product screen's weight field
 * and recalculates the price; a null result changes nothing.
 */
package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

class NeedOrderCallback extends EmptyCallback<NeedOrderInfo> {
	final ProductDetailAty productDetail;

	NeedOrderCallback(ProductDetailAty productDetail) {
		this.productDetail = productDetail;
	}

	@Override
	public void onResult(NeedOrderInfo result) {
		super.onResult(result);

		if (result != null) {
			productDetail.weightEdit.setText(result.getNum() + "");
			productDetail.updatePrice();
		}
	}
}
