package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

/**
 * Takes the product's colour price list as the price tiers for choosePrice.
 */
class ProductPriceCallback extends EmptyCallback<ProductInfo> {
	final ProductAddCartAty activity;

	ProductPriceCallback(ProductAddCartAty activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ProductInfo result) {
		if (result != null && result.getColor() != null) {
			// The tiers are replaced, not merged. A null product or colour list keeps the old
			// tiers.
			activity.priceList.clear();
			activity.priceList.addAll(result.getColor());
		}
	}
}
