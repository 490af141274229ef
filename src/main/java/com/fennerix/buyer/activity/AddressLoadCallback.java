/*
 * Handles the server reply for the address list. It parses the JSON text held under "address" into
 * DeliveryInfo objects, stores them locally, replaces the activity's list and adapter data, and
 * shows an empty state when nothing came back. Every parse failure is wrapped in a Volley
 * ParseError and sent through onError, which shows the network error view only while the activity
 * has no addresses to show.
 */
package com.fennerix.buyer.activity;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.net.JsonRequestCallback;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.json.JSONException;
import org.json.JSONObject;

class AddressLoadCallback extends JsonRequestCallback {
	final AddressAty addressAty;

	AddressLoadCallback(AddressAty addressAty) {
		this.addressAty = addressAty;
	}

	@Override
	public void onJsonSuccess(JSONObject json) {
		try {
			// getString yields the field's JSON text, which Jackson then maps into the list.
			String addressStr = json.getString("address");
			List<DeliveryInfo> addresses = JsonMapperProvider.getMapper().readValue(addressStr,
				new AddressTypeReference());
			this.addressAty.deliveryDao.saveAll(addresses);
			this.addressAty.addresses = addresses;
			this.addressAty.addressAdapter.setAddresses(addresses);

			// This also covers a null list, since Jackson reads a literal null as null.
			if ((this.addressAty.addresses == null) || (this.addressAty.addresses.size() == 0))
				this.addressAty.emptyLayout.showError(6);
		} catch (JsonParseException e) {
			e.printStackTrace();
			// Reusing onError gives a parse failure the same error view as a network failure.
			onError(new ParseError(e));
		} catch (JsonMappingException e) {
			e.printStackTrace();
			onError(new ParseError(e));
		} catch (IOException e) {
			e.printStackTrace();
			onError(new ParseError(e));
		} catch (JSONException e) {
			e.printStackTrace();
			onError(new ParseError(e));
		}
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);

		if ((this.addressAty.addresses == null) || (this.addressAty.addresses.size() == 0))
			this.addressAty.emptyLayout.showNetError(this.addressAty);
	}
}
