package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.List;

/**
 * Loads stored addresses; an empty or null result fetches them from the server and leaves the
 * list untouched.
 */
class AddressListCallback extends EmptyCallback<DeliveryInfo> {
	final AddressAty addressAty;

	AddressListCallback(AddressAty addressAty) {
		this.addressAty = addressAty;
	}

	@Override
	public void onResults(List<DeliveryInfo> results) {
		super.onResults(results);

		if ((results == null) || (results.size() == 0)) {
			this.addressAty.fetchAddresses();
		} else {
			// The list is refilled in place so the adapter's list reference stays valid.
			this.addressAty.addresses.clear();
			this.addressAty.addresses.addAll(results);
			this.addressAty.addressAdapter.notifyDataSetChanged();
		}
	}
}
