/*
 * Passes the tapped row's position in the address list to AddressAty.returnAddress; the row view
 * and id are not used.
 */
package com.fennerix.buyer.activity;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressAty addressAty;

	AddressItemClickListener(AddressAty addressAty) {
		this.addressAty = addressAty;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.addressAty.returnAddress(position);
	}
}
