/*
 * Fills the order-confirm screen from the loaded cart rows. It sets the preview adapter, sums
 * price times quantity into totalFee, and collects need ids and a comma-joined product id list. It
 * then calls loadFabricInfo to fetch the product details.
 */
package com.fennerix.buyer.cart;

import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.CartPreviewAdapter;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.List;

class CartItemsCallback extends EmptyCallback<CartInfo> {

    final OrderSureAty activity;
    CartItemsCallback(OrderSureAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResults(List<CartInfo> list) {
        super.onResults(list);
        activity.cartItems = list;
        activity.cartAdapter = new CartPreviewAdapter(activity.cartItems, activity.getApplicationContext());
        activity.cartListLayout.setAdapter(activity.cartAdapter);
        if (activity.cartItems != null) {
            for (CartInfo curInfo : list) {
                // Adds quantity times price to whatever totalFee held, e.g. 2 at 15 plus 1 at 10
                // adds 40.
                activity.totalFee += (curInfo.getNum() * curInfo.getPrice());
                activity.needIds.add(curInfo.getNeedid());
                activity.fabricIdList += (curInfo.getProductid() + ",");
            }
            activity.payTipText.setText(activity.getString(R.string.text_total_pay, activity.totalFee));
            // Drops the trailing comma, turning "7,9," into "7,9".
            activity.fabricIdList = activity.fabricIdList.substring(0, activity.fabricIdList.length() - 1);
            activity.loadFabricInfo();
        } else {
            // With no list, no product fetch runs, so the loading view is hidden here.
            activity.loadingView.setVisibility(View.GONE);
        }
    }
}
