/*
 * Feeds pages from the paging loader into CategoryListAty. A refresh and a load-more both replace
 * the activity's categories list and the adapter data with the list passed in, and both kinds of
 * error go to the activity's onError.
 */
package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.CategoryInfo;
import com.fennerix.buyer.paging.ListCallback;

import java.util.List;

class CategoryListCallback implements ListCallback<CategoryInfo> {
	final CategoryListAty categoryList;

	CategoryListCallback(CategoryListAty categoryList) {
		this.categoryList = categoryList;
	}

	@Override
	public void onRefreshed(List<CategoryInfo> data, int totalCount) {
		this.categoryList.categories = data;
		this.categoryList.categoryAdapter.setCategories(data);
	}

	@Override
	public void onRefreshError(String message) {
		this.categoryList.onError(message);
	}

	@Override
	public void onLoadedMore(List<CategoryInfo> data, int totalCount) {
		// This assigns rather than appends, so whatever list arrives here is exactly what the
		// screen shows.
		this.categoryList.categories = data;
		this.categoryList.categoryAdapter.setCategories(data);
	}

	@Override
	public void onLoadMoreError(String message) {
		this.categoryList.onError(message);
	}

	@Override
	public void onNoMore() {
	}
}
