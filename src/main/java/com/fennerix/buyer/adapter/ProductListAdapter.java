/*
 * Shows wrapped products in a list, each row with a thumbnail, a price range with its measure, a
 * title, a badge for NEW items and an icon when getSend equals ProductInfo.SEND. The paging layer
 * passes new data in through setData. Each bind gives the row a new ProductClickListener tied to
 * its product, which reads heading and context from this adapter.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.ProductImgListAty;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.PriceUtils;
import com.fennerix.buyer.net.ThumbnailPathUtils;
import com.fennerix.buyer.paging.DataSetter;

import java.util.List;

public class ProductListAdapter extends BaseAdapter implements View.OnClickListener,
		DataSetter<WrapProductInfo> {

	/**
	 * Thumbnail size comes from dimension resources read once in the constructor and is passed to
	 * displaySized for every row.
	 */
	private int imageWidth;
	private int imageHeight;

	public int position = 0;// 当前的位置.默认为零
	private boolean checked = false;

	@Override
	public void setData(List<WrapProductInfo> products) {
		this.products = products;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (products == null ? 0 : products.size());
	}

	@Override
	public Object getItem(int position) {

		return products.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	/**
	 * Starts empty and is replaced in the constructor; ProductClickListener passes it to the
	 * detail screen and uses it as the key for stored state.
	 */
	String heading = "";

	public ProductListAdapter(List<WrapProductInfo> products, Context context,
			String heading) {
		this.context = context;
		this.products = products;
		this.heading = heading;
		imageWidth = context.getResources().getDimensionPixelOffset(
				R.dimen.list_item_img_width);
		imageHeight = context.getResources().getDimensionPixelOffset(
				R.dimen.list_item_img_height);
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		View v = null;
		ProductItemHolder holder = null;
		if (view == null) {
			v = LayoutInflater.from(context).inflate(R.layout.product_item,
					null);
			holder = new ProductItemHolder();
			holder.photo = (ImageView) v.findViewById(R.id.photo);
			holder.priceText = (TextView) v.findViewById(R.id.price);
			holder.titleText = (TextView) v.findViewById(R.id.title);
			holder.badge = (ImageView) v.findViewById(R.id.badge);
			holder.shippingIcon = (ImageView) v.findViewById(R.id.shipping_icon);
			v.setTag(holder);
		} else {
			v = view;
			holder = (ProductItemHolder) v.getTag();
		}

		WrapProductInfo wInfo = products.get(position);
		ProductInfo product = wInfo.getProductInfo();

		// State NEW shows the badge; ProductClickListener resets it to OLD once the item is opened.
		boolean checked = wInfo.getState() == WrapProductInfo.NEW;
		if (checked) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}

		boolean isSend = product.getSend() == ProductInfo.SEND;
		if (isSend) {
			holder.shippingIcon.setVisibility(View.VISIBLE);
		} else {
			holder.shippingIcon.setVisibility(View.GONE);
		}

		// Picurl holds comma separated urls; only the first one is shown. For "a.jpg,b.jpg" the
		// thumbnail of "a.jpg" is loaded.
		// An empty picurl, or an empty first url, hides and clears the photo.
		String str = TextUtils.isEmpty(product.getPicurl()) ? null : product.getPicurl().split(",")[0];
		if (!TextUtils.isEmpty(str)) {
			String imgUrl = ThumbnailPathUtils.getThumbnailPath(str);
			ImageDisplayHelper.displaySized(holder.photo, imgUrl,
					imageWidth, imageHeight);
			holder.photo.setVisibility(View.VISIBLE);
		} else {
			holder.photo.setVisibility(View.GONE);
			// Clearing the drawable keeps a recycled row from showing the previous product's
			// photo.
			holder.photo.setImageDrawable(null);
		}
		List<ProductPriceInfo> productPriceInfo = product.getColor();
		String price = PriceUtils.formatPriceRange(productPriceInfo);
		// price_format gets the formatted range and the product's measure as its two arguments.
		holder.priceText.setText(context.getString(R.string.price_format,
				price, product.getMeasure()));
		holder.titleText.setText(product.getName());

		// A new listener on each bind, so a recycled row always opens the product it shows now.
		v.setOnClickListener(new ProductClickListener(this, product, wInfo));
		return v;
	}

	/**
	 * Package-private because ProductClickListener reads owner.context.
	 */
	Context context;
	private List<WrapProductInfo> products;

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.product_zoom_in) {
			// Views with id product_zoom_in carry their ProductInfo in the tag; the image list
			// screen gets its picurl and info.
			ProductInfo product = (ProductInfo) v.getTag();
			ProductImgListAty.start(context, product.getPicurl(),
					product.getInfo());
		}
	}

}
