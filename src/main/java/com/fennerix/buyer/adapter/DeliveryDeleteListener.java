/*
 * Deletes the given address through the adapter when the dialog button it is set on is pressed;
 * the button code in which is not checked.
 */
package com.fennerix.buyer.adapter;

import android.content.DialogInterface;

import com.fennerix.buyer.entity.DeliveryInfo;

class DeliveryDeleteListener implements DialogInterface.OnClickListener {
	final DeliveryInfo deliveryInfo;
	final AddressAdapter owner;
	
	DeliveryDeleteListener(AddressAdapter owner, DeliveryInfo deliveryInfo) {
		this.owner = owner;
		this.deliveryInfo = deliveryInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.deleteAddress(deliveryInfo);
	}
}
