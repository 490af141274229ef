/*
 * Receives the delivery address loaded through the sqlite DAO for the order screen. A found
 * address is stored and shown. Otherwise the address list is requested from ADDRESS_URL with
 * default parameters, and DeliveryRequestCallback passes the reply to handleAddressResponse.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.Map;

class DeliveryLoadCallback extends EmptyCallback<DeliveryInfo> {
    final OrderSureAty activity;

    DeliveryLoadCallback(OrderSureAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(DeliveryInfo info) {
        super.onResult(info);
        activity.selectedAddress = info;
        if (activity.selectedAddress != null)
            activity.showAddress();
        else {
            Map<String, String> params = RequestHelper.newParams();
            RequestHelper.getInstance(activity.getBaseContext()).request(RequestBuilder.ADDRESS_URL, params, new DeliveryRequestCallback(this));
        }
    }
}
