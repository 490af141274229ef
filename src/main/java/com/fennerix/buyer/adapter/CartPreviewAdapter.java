/*
 * Shows cart items read-only: each row has a picture, the name, the color number, the stored unit
 * price and the quantity with the product's measure. A row's views are looked up once and cached
 * in a CartPreviewHolder kept as the row's tag. Nothing here changes an item.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.net.ImageDisplayHelper;

import java.util.List;

public class CartPreviewAdapter extends BaseAdapter {
	private Context context;
	private List<CartInfo> cartInfos;
	/**
	 * Shared by all rows, giving each the full width and a fixed height.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Used as both the width and the height of the picture.
	 */
	private int imageSize;

	@Override
	public Object getItem(int position) {
		return getCartInfo(position);
	}

	public CartPreviewAdapter(List<CartInfo> cartInfos, Context context) {
		this.context = context;
		this.cartInfos = cartInfos;
		imageSize = context.getResources().getDimensionPixelOffset(
				R.dimen.favorites_padding);
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, context.getResources()
						.getDimensionPixelOffset(R.dimen.favorites_height));
	}

	@Override
	public int getCount() {
		// Expects a non-null list.
		return cartInfos.size();
	}

	/**
	 * Typed form of getItem.
	 */
	public CartInfo getCartInfo(int position) {
		return cartInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartPreviewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cart_item_layout, null);

			convertView.setLayoutParams(itemLayoutParams);
			holder = new CartPreviewHolder();
			holder.picView = (ImageView) convertView
					.findViewById(R.id.product_image_view);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.product_name_text_view);
			holder.colorView = (TextView) convertView
					.findViewById(R.id.delivery_setting_text_view);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.info_text_view);
			holder.numView = (TextView) convertView
					.findViewById(R.id.delivery_table_text_view2);
			holder.selectArea = convertView
					.findViewById(R.id.select_container_linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (CartPreviewHolder) convertView.getTag();
		}
		CartInfo cartInfo = cartInfos.get(position);
		ProductInfo productInfo = cartInfo.getInfo();

		// The color number picks the matching color picture, if there are any
		String picUrl = null;
		String colpicUrl = cartInfo.getInfo().getColpicurl();
		if (!TextUtils.isEmpty(colpicUrl)) {
			String[] colpicUrls = colpicUrl.split(",");
			// Expects the color to parse as an integer whenever color pictures are listed; a value
			// of at least 1 is needed to index them.
			int color = Integer.parseInt(cartInfo.getColor());
			// Color pictures are used only when more than three exist and one is there for this
			// color; otherwise the main picture is used instead.
			if (colpicUrls.length > 3 && color <= colpicUrls.length) {
				picUrl = colpicUrls[color - 1];
			}
		}
		if (picUrl == null) {
			String[] picUrls = cartInfo.getInfo().getPicurl().split(",");
			// The first main picture is shown at its full path; CartListAdapter shows a thumbnail
			// instead.
			picUrl = picUrls[0];
		}
		ImageDisplayHelper.displaySized(holder.picView, picUrl, imageSize,
				imageSize);
		holder.nameView.setText(productInfo.getName());
		holder.colorView.setText("#" + cartInfo.getColor());
		// Shows the stored price, not a recalculated one, with the cart item's measure.
		holder.priceView
				.setText("￥" + " " + cartInfo.getPrice() + "/" + cartInfo.getMeasure());
		// The quantity uses the product's measure, while the price above uses the cart item's.
		holder.numView.setText(cartInfo.getNum() + productInfo.getMeasure());
		return convertView;
	}
}
