/*
 * Opens ProductImgListAty with the product's picture URLs and info, starting at the tapped
 * picture's index and using the activity's base context.
 */
package com.fennerix.buyer.activity;

import com.fennerix.buyer.view.OnPageClickListener;

class ProductImageClickListener implements OnPageClickListener {
	final ProductDetailAty productDetail;

	ProductImageClickListener(ProductDetailAty productDetail) {
		this.productDetail = productDetail;
	}

	@Override
	public void onPageClick(int picIndex) {
		ProductImgListAty.start(productDetail.getBaseContext(), productDetail.product.getPicurl(), productDetail.product.getInfo(), picIndex);
	}
}
