/*
 * Receives the cart rows loaded by CartFragment.loadCartItems and stores them on the fragment. It
 * builds a new CartListAdapter in the fragment's current edit mode, with the cart DAO and the
 * fragment as selection listener, then redraws the bottom bar.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.adapter.CartListAdapter;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.List;

class CartLoadCallback extends EmptyCallback<CartInfo> {

    final CartFragment fragment;

    CartLoadCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResults(List<CartInfo> results) {
        super.onResults(results);
        fragment.cartItems = results;
        fragment.cartAdapter = new CartListAdapter(fragment.cartItems, fragment.activity, fragment.editMode, fragment.cartLoader, fragment);
        fragment.cartListView.setAdapter(fragment.cartAdapter);
        fragment.refreshBottomBar();
    }
}
