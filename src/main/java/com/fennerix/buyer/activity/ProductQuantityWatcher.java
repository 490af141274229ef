/*
 * After each edit of the watched field, reads the product screen's quantity as a one-based color
 * picture index. It loads that color's thumbnail into the product image, or clears the image when
 * the index is out of range, and then recalculates the price.
 */
package com.fennerix.buyer.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.net.VolleyManager;

class ProductQuantityWatcher implements TextWatcher {
	final ProductDetailAty productDetail;

	ProductQuantityWatcher(ProductDetailAty productDetail) {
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
		int selectedPictureIndex = productDetail.getQuantity();
		// Valid values are 1 to colorPicCount: 3 with five pictures loads colorPicUrls[2], while 0
		// or 6 clears the image.
		if ((selectedPictureIndex <= 0) || (selectedPictureIndex > productDetail.colorPicCount))
			productDetail.productImage.setImageDrawable(null);
		else
			VolleyManager.getImageLoader().get(productDetail.colorPicUrls[(selectedPictureIndex - 1)], ImageLoader.getImageListener(
					productDetail.productImage, 0, 0), productDetail.thumbWidth, productDetail.thumbHeight);

		// The price is updated in both branches.
		productDetail.updatePrice();
	}
}
