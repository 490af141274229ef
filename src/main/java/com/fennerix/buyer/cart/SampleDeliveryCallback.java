/*
 * Sample-screen counterpart of DeliveryLoadCallback. With no stored address, it requests
 * ADDRESS_URL with default parameters and passes the reply to SampleDeliveryRequestCallback.
 * Otherwise it stores the address and shows it. A null result leaves selectedAddress untouched.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.Map;

class SampleDeliveryCallback extends EmptyCallback<DeliveryInfo> {

    final SampleSureAty activity;
    SampleDeliveryCallback(SampleSureAty parent) {
        super();
        this.activity = parent;
    }

    @Override
    public void onResult(DeliveryInfo info) {
        super.onResult(info);
        if (info == null) {
            Map<String, String> params = RequestHelper.newParams();
            RequestHelper.getInstance(activity.getBaseContext()).request(RequestBuilder.ADDRESS_URL, params, new SampleDeliveryRequestCallback(this));
        } else {
            activity.selectedAddress = info;
            activity.showAddress(info);
        }
    }
}
