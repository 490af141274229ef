package com.fennerix.buyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennerix.buyer.entity.CategoryInfo;

/**
 * Returns the tapped category's name and id with RESULT_OK and closes.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryListAty categoryList;

	CategoryItemClickListener(CategoryListAty categoryList) {
		this.categoryList = categoryList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes categories directly by row position, so this list must match the adapter's rows.
		// CategoryListCallback sets both from the same list on every refresh and load-more, which
		// keeps positions aligned.
		CategoryInfo category = this.categoryList.categories.get(position);
		Intent intent = new Intent();
		intent.putExtra("content", category.getName());
		intent.putExtra("id", category.getId());
		this.categoryList.setResult(Activity.RESULT_OK, intent);
		this.categoryList.finish();
	}
}
