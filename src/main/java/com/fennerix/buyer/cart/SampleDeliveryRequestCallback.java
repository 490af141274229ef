/*
 * Passes a successful address-list reply to the sample screen's handleAddressResponse through the
 * parent's activity. onError is overridden empty, so a failed request changes nothing on screen.
 */
package com.fennerix.buyer.cart;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class SampleDeliveryRequestCallback extends JsonRequestCallback {

    final SampleDeliveryCallback parent;
    SampleDeliveryRequestCallback(SampleDeliveryCallback parent) {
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
