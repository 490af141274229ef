/*
 * Passes the select-all box's new state to selectAll on the visible tab's adapter, skipping a tab
 * whose list has not loaded. It then redraws the bottom bar for the new count.
 */
package com.fennerix.buyer.cart;

import android.widget.CompoundButton;

class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    final CartFragment fragment;

    SelectAllListener(CartFragment f) {
        fragment = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.tabType == 0 && fragment.cartAdapter != null)
            fragment.cartAdapter.selectAll(isChecked);
        else if (fragment.tabType == 1 && fragment.sampleAdapter != null)
            fragment.sampleAdapter.selectAll(isChecked);
        fragment.refreshBottomBar();
    }
}
