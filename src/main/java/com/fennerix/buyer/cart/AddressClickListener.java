/*
 * Click handler on the sample-confirm screen that opens AddressAty for a result with request code
 * 1, so the answer comes back to that activity's onActivityResult under that code.
 */
package com.fennerix.buyer.cart;

import android.content.Intent;
import android.view.View;

import com.fennerix.buyer.activity.AddressAty;

class AddressClickListener implements View.OnClickListener {

    final SampleSureAty activity;
    AddressClickListener(SampleSureAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getBaseContext(),
                AddressAty.class);
        activity.startActivityForResult(intent, 1);
    }
}
