/*
 * Splits the product's color image URLs into pages of eight and gives each page a GridView backed
 * by a ProductGridAdapter for that slice. Grid views are cached per page in pageViews and reused
 * when a page is shown again, while a fresh adapter is built each time.
 */
package com.fennerix.buyer.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fennerix.buyer.R;

class ProductGridPagerAdapter extends PagerAdapter {
	private Context context;
	private String[] imageUrls;
	private View[] pageViews;
	final ProductDetailAty productDetail;

	public ProductGridPagerAdapter(ProductDetailAty productDetail, Context context, String[] imageUrls) {
		this.productDetail = productDetail;
		this.context = context;
		this.imageUrls = imageUrls;
		// Sized once from getCount, so imageUrls must be assigned before this line.
		this.pageViews = new View[getCount()];
	}

	private String[] sliceUrls(int index) {
		int start = index * 8;
		// The last page takes whatever remains: 19 URLs give pages of 8, 8 and 3, and index 2
		// starts at 16.
		int len = Math.min(this.imageUrls.length - start, 8);
		String[] result = new String[len];
		int stop = start + len;
		for (int i = start; i < stop; i++)
			result[(i - start)] = this.imageUrls[i];
		return result;
	}

	@Override
	public int getCount() {
		// Ceiling of length divided by 8: 16 gives 2 pages and 17 gives 3; null gives none.
		return this.imageUrls == null ? 0 : this.imageUrls.length % 8 == 0 ? this.imageUrls.length / 8 : this.imageUrls.length / 8 + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view from the container but keeps it in pageViews for the next
		// instantiateItem.
		container.removeView(this.pageViews[position]);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView itemView = (GridView) this.pageViews[position];
		if (itemView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(this.context);
			itemView = (GridView) layoutInflater.inflate(R.layout.product_detail_color, null);
			this.pageViews[position] = itemView;
		}

		ProductGridAdapter adapter = new ProductGridAdapter(this.productDetail, this.context, sliceUrls(position), position);
		itemView.setAdapter(adapter);
		itemView.setOnItemClickListener(adapter);
		container.addView(itemView);
		return itemView;
	}
}
