/*
 * Opens the product detail screen on every tap on a row. When the item's state is NEW, it also
 * sets the state to OLD in memory and redraws the list so the badge goes away. It then stores the
 * OLD state through NeedProductDao, keyed by the adapter's heading and the product's fid.
 */
package com.fennerix.buyer.adapter;

import android.view.View;

import com.fennerix.buyer.activity.ProductDetailAty;
import com.fennerix.buyer.entity.NeedProductInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.sqlite.async.NeedProductDao;

class ProductClickListener implements View.OnClickListener {
	final ProductListAdapter owner;
	final ProductInfo product;
	final WrapProductInfo wrapper;

	ProductClickListener(ProductListAdapter owner, ProductInfo product,
			WrapProductInfo wrapper) {
		this.owner = owner;
		this.product = product;
		this.wrapper = wrapper;
	}

	@Override
	public void onClick(View v) {
		ProductDetailAty.start(owner.context, product, owner.heading);
		if (wrapper.getState() == WrapProductInfo.NEW) {
			wrapper.setState(WrapProductInfo.OLD);
			owner.notifyDataSetChanged();
			NeedProductDao needProductDao = new NeedProductDao(owner.context);
			NeedProductInfo needInfo = new NeedProductInfo(owner.heading,
					product.getFid(), WrapProductInfo.OLD);
			needProductDao.updateInfo(needInfo);
		}
	}
}
