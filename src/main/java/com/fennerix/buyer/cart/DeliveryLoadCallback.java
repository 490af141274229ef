package com.fennerix.buyer.cart;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.RequestClient;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.Map;

/**
 * Uses the stored address if there is one. Otherwise it requests the address list from the server.
 */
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
            Map<String, String> params = RequestClient.defaultParams();
            // The server reply is handed to the activity through DeliveryRequestCallback.
            RequestClient.getInstance(activity.getBaseContext()).request(RequestBuilder.ADDRESS_URL, params, new DeliveryRequestCallback(this));
        }
    }
}
