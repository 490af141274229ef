/*
 * Turns a list of OrderProductInfo into product rows. The constructor reads the row height and the
 * image size from dimension resources once. getView inflates a row, or reuses one through
 * ProductViewHolder, and fills in the picture, name, color, price and count. A null list counts as
 * empty.
 */
package com.fennerix.buyer.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.OrderProductInfo;
import com.fennerix.buyer.net.ImageDisplayHelper;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {
	private Context context;
	private List<OrderProductInfo> products;
	private LinearLayout.LayoutParams itemLayoutParams;
	private int itemPadding;
	private int imageWidth;
	private int imageHeight;

	public OrderProductAdapter(Context context, List<OrderProductInfo> products) {
		itemPadding = context.getResources().getDimensionPixelOffset(
				R.dimen.product_product_item_padding);
		imageWidth = context.getResources().getDimensionPixelOffset(R.dimen.material_image_size);
		imageHeight = context.getResources().getDimensionPixelOffset(R.dimen.material_image_height);

		// Every row spans the full width and has a fixed height taken from product_item_height.
		itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.product_item_height));
		this.context = context;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder viewHolder;
		if (convertView == null) {
			// The row is inflated with no parent, so its layout params are set explicitly on the
			// next line.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_product_product, null);
			convertView.setLayoutParams(itemLayoutParams);
			viewHolder = new ProductViewHolder();
			viewHolder.picture = (ImageView) convertView
					.findViewById(R.id.img_pro_picture);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
			viewHolder.price = (TextView)convertView.findViewById(R.id.tv_product_price);
			viewHolder.color = (TextView)convertView.findViewById(R.id.product_color);
			viewHolder.count = (TextView)convertView.findViewById(R.id.tv_item_order_product_count);
			
			// The row layout's checkbox is hidden, so product rows cannot be checked in this list.
			convertView.findViewById(R.id.cb_pro_checkbox).setVisibility(View.GONE);
			convertView.setBackgroundColor(0xfff5f5f5);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductViewHolder) convertView.getTag();
		}
		
		OrderProductInfo product = (OrderProductInfo)getItem(position);
		
		
		// Only the first comma-separated picture URL is shown; for example, "a.jpg,b.jpg" shows
		// a.jpg, and a string with no commas is used whole.
		String[] pics = product.getPicurl().split(",");
		ImageDisplayHelper
				.displaySized(viewHolder.picture, pics[0], imageWidth, imageHeight);
		viewHolder.name.setText(product.getName());
		viewHolder.color.setText("#"+product.getColor());
		// The price becomes, for example, "￥12.5/m"; the count line joins cnum and measure with no
		// space, so cnum 3 and measure m give "3m".
		viewHolder.price.setText("￥"+product.getPrice()+"/"+product.getMeasure());
		viewHolder.count.setText(product.getCnum()+product.getMeasure());
		
		return convertView;
	}

}
