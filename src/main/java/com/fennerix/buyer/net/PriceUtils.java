package com.fennerix.buyer.net;

import android.text.TextUtils;

import com.fennerix.buyer.entity.ProductPriceInfo;

import java.util.List;

/**
 * Prices from a product's colour price list.
 */
public class PriceUtils {

	/**
	 * The price of colour number no; 0 when the list has no such colour.
	 */
	public static float getPriceByNo(String no, List<ProductPriceInfo> prices) {
		// prices must not be null; when several entries share no, the first one wins.
		for (ProductPriceInfo price : prices) {
			if (TextUtils.equals(no, price.getNo())) {
				return price.getPrice();
			}
		}
		return 0;
	}

	/**
	 * "low-high" over the list, or the one price when all are equal; "" for an empty list.
	 */
	public static String formatPriceRange(List<ProductPriceInfo> prices) {
		if (prices == null || prices.isEmpty()) {
			return "";
		}
		float low = prices.get(0).getPrice();
		float high = low;
		for (ProductPriceInfo price : prices) {
			low = Math.min(low, price.getPrice());
			high = Math.max(high, price.getPrice());
		}
		// Compared as floats, e.g. 12.5 and 30.0 give "12.5-30.0", and 12.5 alone gives "12.5".
		return low == high ? String.valueOf(low) : low + "-" + high;
	}
}
