/*
 * Handles the bottom-bar button for the visible tab. In normal mode it joins the ids of checked
 * rows with commas and opens OrderSureAty (extra cart_ids) or SampleSureAty (bundle key cartids).
 * In edit mode it deletes the checked rows through the tab's DAO, removes them from the in-memory
 * list, gives the adapter the shortened list and redraws the bar.
 */
package com.fennerix.buyer.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.SampleInfo;

import java.util.ArrayList;
import java.util.List;

class CheckoutClickListener implements View.OnClickListener {

    final CartFragment fragment;

    CheckoutClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each id is appended with a trailing comma, e.g. checked ids 4 and 9 give "4,9,", which
        // the substring calls cut to "4,9".
        String idList = "";
        if (fragment.tabType == 0) {
            if (!fragment.editMode) {
                for (int i = 0; i < fragment.cartItems.size(); i++) {
                    // Null cart rows are skipped.
                    if (null != fragment.cartItems.get(i)
                            && fragment.cartItems.get(i).getCheckflag())
                        idList += fragment.cartItems.get(i).getId() + ",";
                }
                // Removes the last comma; this needs at least one checked row.
                idList = idList.substring(0, idList.length() - 1);
                Intent intent = new Intent(fragment.activity, OrderSureAty.class);
                intent.putExtra("cart_ids", idList);
                fragment.activity.startActivity(intent);
            } else {
                List<CartInfo> list = new ArrayList<CartInfo>();
                for (int i = 0; i < fragment.cartItems.size(); i++) {
                    if (null != fragment.cartItems.get(i)
                            && fragment.cartItems.get(i).getCheckflag()) {
                        idList += fragment.cartItems.get(i).getId() + ",";
                        list.add(fragment.cartItems.get(i));
                    }
                }
                // Deletion runs only when something was checked. The DAO gets the joined ids, and
                // then the same row objects leave cartItems, so the list matches without a reload.
                if (!list.isEmpty()) {
                    idList = idList.substring(0, idList.length() - 1);

                    fragment.cartLoader.delete(idList);
                    fragment.cartItems.removeAll(list);
                    fragment.cartAdapter.setData(fragment.cartItems);
                    fragment.refreshBottomBar();
                }
            }
        } else {
            if (!fragment.editMode) {
                for (int i = 0; i < fragment.sampleItems.size(); i++) {
                    if (fragment.sampleItems.get(i).getCheck())
                        idList += fragment.sampleItems.get(i).getSampleid() + ",";
                }
                idList = idList.substring(0, idList.length() - 1);
                Intent intent = new Intent(fragment.activity,
                        SampleSureAty.class);
                Bundle bundle = new Bundle();
                // Sample ids go in a bundle under cartids, not in the cart_ids extra used for cart
                // checkout.
                bundle.putString("cartids", idList);
                intent.putExtras(bundle);
                fragment.activity.startActivity(intent);
            } else {
                List<SampleInfo> list = new ArrayList<SampleInfo>();
                for (int i = 0; i < fragment.sampleItems.size(); i++) {
                    if (fragment.sampleItems.get(i).getCheck()) {
                        idList += fragment.sampleItems.get(i).getSampleid() + ",";
                        list.add(fragment.sampleItems.get(i));
                    }
                }
                if (!list.isEmpty()) {
                    idList = idList.substring(0, idList.length() - 1);
                    fragment.sampleLoader.delete(idList);
                    fragment.sampleItems.removeAll(list);
                    fragment.sampleAdapter.setData(fragment.sampleItems);
                    fragment.refreshBottomBar();
                }
            }
        }
    }
}
