/*
 * Follows typing in a cart row's quantity field. A new non-empty number re-prices the item, shows
 * the price, saves the item with the cart DAO and refreshes the adapter's total.
 */
package com.fennerix.buyer.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;

import java.util.List;

class CartQuantityWatcher implements TextWatcher {
	final CartInfo cartInfo;
	final TextView priceView;
	final CartListAdapter adapter;

	CartQuantityWatcher(CartListAdapter adapter, CartInfo cartInfo,
			TextView priceView) {
		this.adapter = adapter;
		this.cartInfo = cartInfo;
		this.priceView = priceView;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty field changes nothing, so the item keeps its last number until digits are
		// typed.
		if (!TextUtils.isEmpty(s)) {
			int num = Integer.parseInt(s.toString());
			// Text equal to the stored number, for example 3 typed over 3, is ignored, so no save
			// and no total update happen.
			if (num != cartInfo.getNum()) {
				List<ProductPriceInfo> priceInfos = cartInfo.getInfo()
						.getColor();
				float price = adapter.calculatePrice(cartInfo.getInfo(),
						priceInfos, num, cartInfo.getColor());
				cartInfo.setPrice(price);
				cartInfo.setNum(num);
				priceView.setText(adapter.context.getString(
						R.string.product_price, cartInfo.getPrice(),
						cartInfo.getMeasure()));
				adapter.cartDao.insertInfo(cartInfo);
				adapter.updateTotal();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.i("cdc", "onTextChanged");
	}
}
