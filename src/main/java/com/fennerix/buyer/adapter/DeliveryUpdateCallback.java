/*
 * Finishes setting a new default address once the server answers. It stores the returned update
 * time on the new default, then has the adapter swap the old and new defaults, shows success and
 * closes the progress indicator.
 */
package com.fennerix.buyer.adapter;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.JsonRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DeliveryUpdateCallback extends JsonRequestCallback {
	final DeliveryInfo newDefault;
	final AddressAdapter owner;
	final DeliveryInfo oldDefault;
	
	DeliveryUpdateCallback(AddressAdapter owner, DeliveryInfo newDefault, DeliveryInfo oldDefault) {
		this.owner = owner;
		this.newDefault = newDefault;
		this.oldDefault = oldDefault;
	}
	
	@Override
	public void onJsonSuccess(JSONObject response) {
		try {
			int uptime = response.getInt("uptime");
			newDefault.setUptime(uptime);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		owner.switchDefault(oldDefault, newDefault);
		owner.showToast(R.string.address_set_success);
		owner.dismissProgress();
	}
	
	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		owner.dismissProgress();
	}
}
