package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

/**
 * Binds the product read by fid; a missing product leaves the header unbound.
 */
class ProductFetchCallback extends EmptyCallback<ProductInfo> {
	final ProductDetailAty productDetail;

	ProductFetchCallback(ProductDetailAty productDetail) {
		this.productDetail = productDetail;
	}

	@Override
	public void onResult(ProductInfo result) {
		// A null result keeps the previous product and leaves the header as it was.
		if (result != null) {
			productDetail.product = result;
			productDetail.bindProduct();
		}
	}
}
