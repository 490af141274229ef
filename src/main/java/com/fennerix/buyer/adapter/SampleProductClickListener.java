/*
 * Opens the product detail screen for a product inside a viewed-sample row, passing the adapter's
 * context and the id of the sample at the stored index. The sample is looked up at click time,
 * from whatever list the adapter holds then.
 */
package com.fennerix.buyer.adapter;

import android.view.View;

import com.fennerix.buyer.activity.ProductDetailAty;
import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.entity.ProductInfo;

class SampleProductClickListener implements View.OnClickListener {

	final HadSawSampleAdapter owner;
	final ProductInfo product;
	final int index;
	
	SampleProductClickListener(HadSawSampleAdapter owner, ProductInfo product, int index) {
		this.owner = owner;
		this.product = product;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		ProductDetailAty.start(owner.context, product, ((HadSawSampleInfo) owner.samples.get(index)).getId());
	}

}
