/*
 * Turns the add-to-cart form into a stored CartInfo. It checks the product and both inputs, prices
 * the quantity through choosePrice, and saves the row with CartDao. It then posts a
 * CartUpdateEvent on the default EventBus for any subscriber, shows a toast and closes the screen.
 */
package com.fennerix.buyer.activity;

import android.text.TextUtils;
import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.event.CartUpdateEvent;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.sqlite.async.CartDao;

import de.greenrobot.event.EventBus;

/**
 * Saves a cart row from the typed colour number (the note field) and quantity, priced by
 * choosePrice, then closes the screen.
 */
class CartClickListener implements View.OnClickListener {
	final ProductAddCartAty activity;

	CartClickListener(ProductAddCartAty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String no = activity.noteInput.getText().toString().trim();
		String quantityText = activity.quantityInput.getText().toString().trim();
		// A product not yet read, or either field left blank, ends here with a hint toast, and
		// nothing is saved.
		if (activity.product == null || TextUtils.isEmpty(no) || TextUtils.isEmpty(quantityText)) {
			ToastUtils.showToast(R.string.addToCart_notEmpty_hint);
			return;
		}
		int quantity = Integer.parseInt(quantityText);
		CartInfo cartInfo = new CartInfo();
		cartInfo.setColor(no);
		cartInfo.setNum(quantity);
		// The unit price is chosen from activity.priceList by both the quantity and the colour
		// number, the same call QuantityKeyListener uses for the shown price.
		cartInfo.setPrice(activity.choosePrice(activity.priceList, quantity, no));
		cartInfo.setInfo(activity.product);
		cartInfo.setMeasure(activity.product.getMeasure());
		// needId links the row to a demand; OrderSureAty later sends it as "did" for this row.
		cartInfo.setNeedid(activity.needId);
		new CartDao(activity.getApplicationContext()).save(cartInfo);
		EventBus.getDefault().post(new CartUpdateEvent());
		ToastUtils.showToast(R.string.added_to_cart);
		activity.finish();
	}
}
