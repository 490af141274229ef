/*
 * Pushes loaded comments into ProductDetailAty's adapter. After a refresh with at least one
 * comment, it shows the placeholder text formatted with the comment count; errors and the end of
 * the list are ignored.
 */
package com.fennerix.buyer.activity;

import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CommentInfo;
import com.fennerix.buyer.paging.ListCallback;

import java.util.List;

class CommentListCallback implements ListCallback<CommentInfo> {
	final ProductDetailAty productDetail;

	CommentListCallback(ProductDetailAty productDetail) {
		this.productDetail = productDetail;
	}

	@Override
	public void onRefreshed(List<CommentInfo> data, int totalCount) {
		productDetail.adapter.setComments(data);
		// A null or empty refresh leaves the placeholder as it was rather than hiding it.
		if ((data != null) && (data.size() > 0)) {
			productDetail.placeholderText.setVisibility(View.VISIBLE);
			productDetail.placeholderText.setText(productDetail.getString(R.string.product_detail_develpoing, data.size()));
		}
	}

	@Override
	public void onRefreshError(String message) {
	}

	@Override
	public void onLoadedMore(List<CommentInfo> data, int totalCount) {
		// Load-more only updates the adapter, so the count in the placeholder stays at the
		// refreshed size.
		productDetail.adapter.setComments(data);
	}

	@Override
	public void onLoadMoreError(String message) {
	}

	@Override
	public void onNoMore() {
	}
}
