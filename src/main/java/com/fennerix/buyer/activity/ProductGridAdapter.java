/*
 * Shows one page of up to eight color thumbnails in a grid and reports taps back to
 * ProductDetailAty. Each cell's label and the index passed on selection are one-based positions
 * across all pages, derived from the page index, so the numbers carry on from one page to the
 * next.
 */
package com.fennerix.buyer.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.net.ImageDisplayHelper;

class ProductGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private Context context;
	/**
	 * Holds only this page's slice of URLs, as cut by ProductGridPagerAdapter.sliceUrls.
	 */
	private String[] imageUrls;
	private int pageIndex;
	final ProductDetailAty productDetail;

	public ProductGridAdapter(ProductDetailAty productDetail, Context context, String[] imageUrls, int pageIndex) {
		this.productDetail = productDetail;
		this.context = context;
		this.imageUrls = imageUrls;
		this.pageIndex = pageIndex;
	}

	@Override
	public int getCount() {
		return this.imageUrls == null ? 0 : this.imageUrls.length;
	}

	@Override
	public Object getItem(int position) {
		// With no URLs this returns the Integer 0 rather than null.
		return this.imageUrls == null ? 0 : this.imageUrls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int toGlobalPosition(int position) {
		// Eight cells per page, plus one for one-based numbering: page 1, cell 2 gives 1*8+2+1 =
		// 11.
		return this.pageIndex * 8 + position + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View itemView = inflater.inflate(R.layout.product_detail_color_item, null);
		ImageView colorImageView = (ImageView) itemView.findViewById(R.id.color_image);
		// Thumbnails are requested at the product screen's thumbWidth and thumbHeight.
		ImageDisplayHelper.displaySized(colorImageView, this.imageUrls[position], this.productDetail.thumbWidth,
			this.productDetail.thumbHeight);
		TextView colorTextView = (TextView) itemView.findViewById(R.id.color_text);
		colorTextView.setText(String.valueOf(toGlobalPosition(position)));
		return itemView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the global number with the URL, so the selection matches the label shown in the
		// tapped cell.
		this.productDetail.selectColor(toGlobalPosition(position), this.imageUrls[position]);
	}
}
