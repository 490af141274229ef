/*
 * Forwards a successful address-list reply to the order screen's handleAddressResponse through the
 * parent callback's activity. Request errors are overridden with an empty body and change nothing.
 */
package com.fennerix.buyer.cart;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class DeliveryRequestCallback extends JsonRequestCallback {

    final DeliveryLoadCallback parent;
    DeliveryRequestCallback(DeliveryLoadCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onJsonSuccess(JSONObject response) {
        parent.activity.handleAddressResponse(response);
    }

    @Override
    public void onError(VolleyError error) {
    }
}
