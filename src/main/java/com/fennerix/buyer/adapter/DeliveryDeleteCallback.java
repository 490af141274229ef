/*
 * Finishes an address deletion once the server answers. On success the address leaves the
 * adapter's list and local store, and the screen checks for an empty list. Either way the progress
 * indicator closes.
 */
package com.fennerix.buyer.adapter;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONObject;

class DeliveryDeleteCallback extends JsonRequestCallback {
	final DeliveryInfo deliveryInfo;
	final AddressAdapter owner;
	
	DeliveryDeleteCallback(AddressAdapter owner, DeliveryInfo deliveryInfo) {
		this.owner = owner;
		this.deliveryInfo = deliveryInfo;
	}
	
	@Override
	public void onJsonSuccess(JSONObject response) {
		// Without a local store the list is left as it is, yet success is still shown.
		if (owner.addressDao != null) {
			owner.addresses.remove(deliveryInfo);
			// Removing a row shifts the indexes after it; notifyDataSetChanged finds the default
			// again.
			owner.notifyDataSetChanged();
			owner.addressDao.delete(deliveryInfo);
			owner.activity.checkEmpty();
		}
		owner.dismissProgress();
		owner.showToast(R.string.address_delete_success);
	}
	
	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		owner.dismissProgress();
	}
}
