/*
 * Shows the samples a buyer has viewed. Each row gives the sample's quantity, picture, weight,
 * composition, relative time and sale status, followed by a nested list of the sample's products.
 * The products live in a LinearLayout inside the row, so getView resizes that container to the
 * product count and rebinds every child on each call, giving each product a
 * SampleProductClickListener that opens its detail screen. Pixel sizes for product and sample
 * images are read once from dimension resources. setSamples ignores null, and the package-private
 * context and samples fields are read directly by the click listener.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.net.DateFormatter;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.VolleyManager;
import com.fennerix.buyer.view.CircleImageView;

import java.util.List;

public class HadSawSampleAdapter extends BaseAdapter{
	Context context;
	List<HadSawSampleInfo> samples;
	private int productImageWidth;
	private int productImageHeight;
	private int sampleImageSize;
	
	@Override
	public Object getItem(int position) {
		// getItem and getSample return the same entry; getSample spares callers the cast.
		return getSample(position);
	}
	public HadSawSampleAdapter(Context context, List<HadSawSampleInfo> samples) {
		this.context = context;
		this.samples = samples;
		Resources res = context.getResources();
		// fabric_image_width and fabric_image_height size the product pictures, and
		// chat_user_image sizes the round sample picture.
		productImageWidth = res.getDimensionPixelOffset(R.dimen.fabric_image_width);
		productImageHeight = res.getDimensionPixelOffset(R.dimen.fabric_image_height);
		sampleImageSize = res.getDimensionPixelOffset(R.dimen.chat_user_image);
	}
	
	@Override
	public int getCount() {
		return samples.size();
	}
	
	public HadSawSampleInfo getSample(int position) {
		return samples.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HadSawSampleViewHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_had_per, null);
			holder = new HadSawSampleViewHolder(this);
			holder.titleView = (TextView)convertView.findViewById(R.id.quantity_desc);
			holder.sampleImage = (CircleImageView)convertView.findViewById(R.id.sample_image);
			holder.weightView = (TextView)convertView.findViewById(R.id.weight);
			holder.timeView = (TextView)convertView.findViewById(R.id.sample_time);
			holder.productContainer = (LinearLayout)convertView.findViewById(R.id.product_layout);
			holder.compositionView = (TextView)convertView.findViewById(R.id.composition);
			holder.statusView = (TextView)convertView.findViewById(R.id.sample_status);
			convertView.setTag(holder);
		} else {
			holder = (HadSawSampleViewHolder)convertView.getTag();
		}
		
		HadSawSampleInfo sample = samples.get(position);
		
		// The sample_desc format receives the quantity, as a string, and the measure unit, in that
		// order.
		holder.titleView.setText(String.format(context.getResources().getString(R.string.sample_desc), String.valueOf(sample.getNum()),sample.getMeasure()));
		// Only the first of the comma-separated picture URLs is shown: for "x,y" the sample image
		// loads x, with the default category drawable while loading and on failure.
		VolleyManager.getImageLoader().get(sample.getPicurl().split(",")[0], 
				ImageLoader.getImageListener(holder.sampleImage, R.drawable.default_category, R.drawable.default_category),
				sampleImageSize, 
				sampleImageSize);
		// The tag holds the same first URL that was just requested.
		holder.sampleImage.setTag(samples.get(position).getPicurl().split(",")[0]);
		holder.weightView.setText(String.format(context.getResources().getString(R.string.weight), sample.getWeight()));
		holder.compositionView.setText(String.format(context.getResources().getString(R.string.composition_value), sample.getComposition()));
		// The sample's time is shown relative to now, through DateFormatter.
		holder.timeView.setText(DateFormatter.formatRelativeTime(context, sample.getSuptime()));
		holder.position = position;
		
		// A sended value of 1 shows the ended text with the end_sale drawable to the right of the
		// status text; any other value shows the on-sale text and drawable.
		if(sample.getSended() == 1) {
			holder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.end_sale, 0);
			holder.statusView.setText(R.string.sale_end);
		} else {
			holder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.on_sale, 0);
			holder.statusView.setText(R.string.on_sale);
		}
		
		// Children are removed from the end, or added at the end, until the container holds
		// exactly one view per product, so earlier children keep their views. A recycled row with
		// 3 children bound to a sample with 1 product removes 2; with 5 products it adds 2 new
		// views.
		int productChildrenCount = holder.productContainer.getChildCount();
		int productCount = sample.getPlist().size();
		while(productChildrenCount > productCount) {
			holder.productContainer.removeViewAt(productChildrenCount - 1);
			// Rereading the count after each removal keeps the loop in step with the container.
			productChildrenCount = holder.productContainer.getChildCount();
		}
		
		if(productChildrenCount < productCount) {
			for(int i = productChildrenCount; i < productCount; i++) {
				View item = LayoutInflater.from(context).inflate(R.layout.view_simple_product, null);
				holder.productContainer.addView(item);
			}
		}
		
		List<ProductInfo> products = sample.getPlist();
		
		// Every child is rebound below, reused ones included, so none keeps text from an earlier
		// sample.
		for(int i = 0; i < productCount; i ++) {
			ProductInfo product = products.get(i);
			View productItem = holder.productContainer.getChildAt(i);
			ImageView fabricPicture = (ImageView)productItem.findViewById(R.id.fabric_picture);
			TextView nameView = (TextView)productItem.findViewById(R.id.fabric_name);
			TextView priceView = (TextView)productItem.findViewById(R.id.price);
			TextView compositionView = (TextView)productItem.findViewById(R.id.composition);
			View divider = productItem.findViewById(R.id.div_line);
			
			// With no picture URL the image is cleared, so a recycled view keeps no earlier picture.
			if(!TextUtils.isEmpty(product.getPicurl())) {
				// Only the first comma-separated URL is shown, decoded within the fabric image
				// size.
				ImageDisplayHelper.displaySized(fabricPicture, product.getPicurl().split(",")[0], productImageWidth, productImageHeight);
			} else {
				fabricPicture.setImageDrawable(null);
			}
			nameView.setText(product.getName());
			// The price view shows the entry this helper returns; an empty color list gives null,
			// and then no price.
			ProductPriceInfo price = findLowestPrice(product.getColor());
			// The lowest_price format receives the chosen price and the product's measure unit.
			priceView.setText(price == null ? "" : context.getString(R.string.lowest_price, price.getPrice(), product.getMeasure()));
			compositionView.setText(product.getComposition());
		
			// The divider under the last product is hidden; all others are shown.
			if(i == productCount - 1) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}
			
			// A new listener is attached on every bind, replacing the one left by the row's
			// earlier use; it carries this product and the row's position.
			productItem.setOnClickListener(new SampleProductClickListener(this, product, position));
		}
		
		return convertView;
	}
	
	// replaces the kept entry whenever a later entry has a lower price
	private ProductPriceInfo findLowestPrice(List<ProductPriceInfo> prices) {
		ProductPriceInfo lowest = null;
		// The comparison is strict, so on equal prices the earlier entry stays: for prices 30, 20,
		// 20, 25 the second entry is returned.
		for(int i = 0; i < prices.size(); i ++) {
			if(lowest == null) {
				lowest = prices.get(i);
			} else if(lowest != null){
				if(lowest.getPrice() > prices.get(i).getPrice()) {
					lowest = prices.get(i);
				} else {
					continue;
				}
			}
		}
		
		return lowest;
	}

	public void setSamples(List<HadSawSampleInfo> samples) {
		// A null list is ignored and the current samples stay shown.
		if(samples != null) {
			this.samples = samples;
			notifyDataSetChanged();
		}
	}
}
