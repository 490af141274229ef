package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

/**
 * Shows the stored product once it is read; refreshView leaves the screen as it is for null.
 */
class ProductInfoCallback extends EmptyCallback<ProductInfo> {
	final ProductAddCartAty activity;

	ProductInfoCallback(ProductAddCartAty activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ProductInfo result) {
		// A null result also clears the product, so the add-to-cart click then shows only the
		// not-empty hint.
		activity.product = result;
		activity.refreshView();
	}
}
