/*
 * Backs the editable cart list: each row shows an item's picture, name, color, quantity field and
 * price, and wires its plus, minus and check buttons and a quantity watcher to that item. The
 * adapter owns checkedCount and the total. The listener classes change the item and the count,
 * then call calculatePrice and updateTotal here. SelectionChangeListener receives the count and
 * the sum of number times price over checked items. setData recounts the checks and selectAll sets
 * the count directly, and both then report the total.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.PriceUtils;
import com.fennerix.buyer.net.ThumbnailPathUtils;
import com.fennerix.buyer.paging.DataSetter;
import com.fennerix.buyer.sqlite.async.CartDao;

import java.util.List;

public class CartListAdapter extends BaseAdapter implements
		DataSetter<CartInfo> {
	public int itemCount = 0;
	/**
	 * Number of items whose check flag is set; CartCheckListener changes it in place, and setData
	 * and selectAll reset it.
	 */
	int checkedCount = 0;
	Context context;
	private List<CartInfo> cartInfos;
	private CartViewHolder viewHolder = null;
	/**
	 * May be null; checks then still change, but no count or total is reported.
	 */
	SelectionChangeListener totalListener;
	private int itemHeight;
	private int imageWidth;
	private int imageHeight;
	private boolean editable = false;
	CartDao cartDao;

	public CartListAdapter(List<CartInfo> cartInfos, Context context,
			boolean editable, CartDao dao, SelectionChangeListener totalListener) {
		this.context = context;
		this.cartInfos = cartInfos;
		this.editable = editable;
		this.cartDao = dao;
		this.totalListener = totalListener;
		itemHeight = context.getResources().getDimensionPixelOffset(
				R.dimen.material_item_height);
		imageWidth = context.getResources().getDimensionPixelOffset(
				R.dimen.material_image_size);
		imageHeight = context.getResources().getDimensionPixelOffset(
				R.dimen.material_image_height);

		// Counts the initial checks and reports the starting total at once, so the count and the
		// total view match them.
		setData(cartInfos);
	}

	@Override
	public void setData(List<CartInfo> items) {
		// The list is replaced first so the recount and the total below use the new items; a null
		// list counts as zero checks and reports no total.
		this.cartInfos = items;
		this.notifyDataSetChanged();
		checkedCount = 0;
		if (items != null) {
			for (CartInfo info : items) {
				if (info.getCheckflag()) {
					checkedCount++;
				}
			}
		}
		updateTotal();
	}

	/**
	 * Sets every item's flag to status and makes the count match: the list size when checked, zero
	 * when not. Expects a non-null list.
	 */
	public void selectAll(boolean status) {
		setAllChecked(status);
		notifyDataSetChanged();
		if (status) {
			checkedCount = cartInfos.size();
		} else {
			checkedCount = 0;
		}
		updateTotal();
	}

	private void setAllChecked(boolean status) {
		for (int i = 0; i < cartInfos.size(); i++) {
			CartInfo cartInfo = cartInfos.get(i);
			cartInfo.setCheckflag(status);
		}
	}

	@Override
	public int getCount() {
		return cartInfos == null ? 0 : cartInfos.size();
	}

	@Override
	public Object getItem(int position) {

		return cartInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated at the fixed item height and its views are cached in a holder kept
		// as the row's tag; a recycled row reuses that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cart_layout, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			viewHolder = new CartViewHolder();
			viewHolder.picView = (ImageView) convertView
					.findViewById(R.id.image_view);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.price_text_view);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.cart_name_text_view);
			viewHolder.colorView = (TextView) convertView
					.findViewById(R.id.cart_color_textview);
			viewHolder.increaseButton = (ImageView) convertView
					.findViewById(R.id.cart_increase_button);
			viewHolder.decreaseButton = (ImageView) convertView
					.findViewById(R.id.cart_decrease_button);
			viewHolder.quantityEdit = (EditText) convertView
					.findViewById(R.id.info_edit);
			viewHolder.checkBox = (ImageView) convertView
					.findViewById(R.id.item_checkbox);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CartViewHolder) convertView.getTag();
		}
		CartInfo info = cartInfos.get(position);
		viewHolder.checkBox.setSelected(info.getCheckflag());

		// The color number picks the matching color picture, if there are any
		String picUrl = null;
		String colpicUrl = info.getInfo().getColpicurl();
		if (!TextUtils.isEmpty(colpicUrl)) {
			String[] colpicUrls = colpicUrl.split(",");
			// Color number is 1-based into the color pictures; used only when more than three
			// exist and one is there for this color, otherwise the main picture's thumbnail is
			// used.
			int color = Integer.parseInt(info.getColor());
			// For example, five color pictures and color "2" pick the second; with three pictures,
			// or with color "6", the main picture's thumbnail is used. Expects a color number of
			// at least 1.
			if (colpicUrls.length > 3 && color <= colpicUrls.length) {
				picUrl = colpicUrls[color - 1];
			}
		}

		if (picUrl == null) {
			String[] picUrls = info.getInfo().getPicurl().split(",");
			picUrl = ThumbnailPathUtils.getThumbnailPath(picUrls[0]);
		}
		ImageDisplayHelper.displaySized(viewHolder.picView,
				 picUrl, imageWidth, imageHeight);

		// New listeners are set on every bind so a recycled row acts on its current item, not the
		// one it showed before.
		viewHolder.increaseButton.setOnClickListener(new CartIncrementListener(this, viewHolder.quantityEdit, info, viewHolder.priceView));
		viewHolder.decreaseButton.setOnClickListener(new CartDecrementListener(this, viewHolder.quantityEdit, info, viewHolder.priceView));
		viewHolder.nameView.setText(context.getString(R.string.product_name,
				info.getInfo().getName()));
		viewHolder.colorView.setText(context.getString(R.string.product_color,
				info.getColor()));

		// A recycled row still carries the watcher of its previous item
		Object oldWatcher = viewHolder.quantityEdit.getTag();
		if (oldWatcher instanceof TextWatcher) {
			viewHolder.quantityEdit.removeTextChangedListener((TextWatcher) oldWatcher);
		}
		// The quantity is set after the old watcher is removed and before the new one is added, so
		// binding never counts as a user edit.
		viewHolder.quantityEdit.setText(Integer.toString(info.getNum()));
		float price = calculatePrice(info.getInfo(), info.getInfo().getColor(),
				info.getNum(), info.getColor());
		viewHolder.priceView.setText(context.getString(R.string.product_price, price,
				info.getMeasure()));
		CartQuantityWatcher quantityWatcher = new CartQuantityWatcher(this, info, viewHolder.priceView);
		viewHolder.quantityEdit.addTextChangedListener(quantityWatcher);
		// The watcher is kept as the field's tag so the next bind of this row can find and remove
		// it.
		viewHolder.quantityEdit.setTag(quantityWatcher);

		viewHolder.checkBox
				.setOnClickListener(new CartCheckListener(this, info));
		return convertView;
	}

	/**
	 * Uses the per-color price from PriceUtils once num reaches the product's getMweight(), and
	 * getMprice() below that. With getMweight() at 50, a num of 49 gives getMprice() and 50 gives
	 * the color price.
	 */
	final float calculatePrice(ProductInfo info,
			List<ProductPriceInfo> priceInfos, int num, String colorNo) {
		return num >= info.getMweight() ? PriceUtils.getPriceByNo(colorNo,
				priceInfos) : info.getMprice();
	}

	final void updateTotal() {
		if (totalListener == null || cartInfos == null) {
			return;
		}

		// Sums number times price over checked items only; for example, 3 at 2.5 and 1 at 10 give
		// 17.5.
		float total = 0;
		for (CartInfo cartInfo : cartInfos) {
			if (cartInfo.getCheckflag()) {
				total += cartInfo.getNum() * cartInfo.getPrice();
			}
		}
		totalListener.onTotalChanged(total);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public int getCheckedCount() {
		return checkedCount;
	}

}
