/*
 * Backs the selectable sample list: each row shows a thumbnail, name, composition, weight and the
 * price range over the product's colors per measure, with a check mark wired to
 * SampleCheckListener. The adapter owns checkedCount, which setData recounts, selectAll sets and
 * the listener changes by one. Unlike the cart adapter, it has no total and no quantity.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.PriceUtils;
import com.fennerix.buyer.net.ThumbnailPathUtils;
import com.fennerix.buyer.paging.DataSetter;

import java.util.List;

public class SampleListAdapter extends BaseAdapter implements DataSetter<SampleInfo> {
	public int initialCount = 0;
	/**
	 * Number of samples whose check flag is set.
	 */
	int checkedCount = 0;
	private Context context;
	private List<SampleInfo> samples;
	private SampleViewHolder viewHolder = null;
	/**
	 * May be null; checks then still change, but no count is reported.
	 */
	SelectionChangeListener listener;
	private int itemHeight;
	private int imageWidth;
	private int imageHeight;
	private boolean editable = false;

	public SampleListAdapter(List<SampleInfo> samples, Context context,
			boolean editable, SelectionChangeListener listener) {
		this.samples = samples;
		this.context = context;
		this.editable = editable;
		this.listener = listener;
		itemHeight = context.getResources().getDimensionPixelOffset(
				R.dimen.material_item_height);
		imageWidth = context.getResources().getDimensionPixelOffset(
				R.dimen.material_image_size);
		imageHeight = context.getResources().getDimensionPixelOffset(
				R.dimen.material_image_height);
		// Counts the initial checks, so checkedCount matches them from the start.
		setData(samples);
	}

	@Override
	public void setData(List<SampleInfo> items) {
		// The list is replaced before the recount; a null list gives a count of zero.
		this.samples = items;
		this.notifyDataSetChanged();
		checkedCount = 0;
		if (items != null) {
			for (SampleInfo info : items) {
				if (info.getCheck()) {
					checkedCount++;
				}
			}
		}
	}

	/**
	 * Sets every sample's flag to status and the count to the list size or zero to match; expects
	 * a non-null list. No count is sent to the listener here.
	 */
	public void selectAll(boolean status) {
		setAllChecked(status);
		notifyDataSetChanged();
		if (status) {
			checkedCount = samples.size();
		} else {
			checkedCount = 0;
		}
	}

	private void setAllChecked(boolean status) {
		for (int i = 0; i < samples.size(); i++) {
			SampleInfo sampleInfo = samples.get(i);
			sampleInfo.setCheck(status);
		}
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return samples == null ? 0 : samples.size();
	}

	@Override
	public Object getItem(int position) {
		return samples.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated at the fixed item height, its check mark is made visible and its
		// views are cached in a holder kept as the row's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.material_item_layout_old, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			viewHolder = new SampleViewHolder();
			viewHolder.checkImage = (ImageView) convertView
					.findViewById(R.id.item_checkbox);
			viewHolder.checkImage.setVisibility(View.VISIBLE);
			viewHolder.picView = (ImageView) convertView
					.findViewById(R.id.image_view);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name_text_view);
			viewHolder.weightView = (TextView) convertView
					.findViewById(R.id.weight_text_view);
			viewHolder.colorView = (TextView) convertView
					.findViewById(R.id.product_name_text_view0);
			viewHolder.compositionView = (TextView)convertView.findViewById(R.id.product_attribute_text_view);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SampleViewHolder) convertView.getTag();
		}
		SampleInfo info = samples.get(position);

		viewHolder.checkImage.setSelected(info.getCheck());
		// Only the first picture of the comma-separated list is shown, as a thumbnail.
		String[] picUrls = info.getInfo().getPicurl().split(",");
		
		ImageDisplayHelper.displaySized(viewHolder.picView, ThumbnailPathUtils.getThumbnailPath(picUrls[0]),
				imageWidth, imageHeight);

		viewHolder.nameView.setText(info.getInfo().getName());
		viewHolder.compositionView.setText(info.getInfo().getComposition());
		viewHolder.weightView.setText(info.getInfo().getWeight());
		List<ProductPriceInfo> prices = info.getInfo().getColor();
		// formatPriceRange turns the per-color prices into one text, which is shown before the
		// product's measure.
		String price = PriceUtils.formatPriceRange(prices);
		viewHolder.colorView.setText(price + "/" + info.getInfo().getMeasure());
		// A new listener is set on each bind so a recycled row toggles its current sample.
		viewHolder.checkImage
				.setOnClickListener(new SampleCheckListener(this, info));
		return convertView;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public int getCheckedCount() {
		return checkedCount;
	}
}
