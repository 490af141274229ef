/*
 * Validates the address form and starts a save, using AddressDetailAty.saving to ignore taps while
 * a request is in flight.
 */
package com.fennerix.buyer.activity;

import android.view.View;

import com.fennerix.buyer.R;

class AddressSaveClickListener implements View.OnClickListener {
	final AddressDetailAty addressDetail;

	AddressSaveClickListener(AddressDetailAty addressDetail) {
		this.addressDetail = addressDetail;
	}

	@Override
	public void onClick(View v) {
		if (this.addressDetail.saving)
			return;

		// Fields are trimmed, so input made only of spaces counts as empty.
		String recipientName = this.addressDetail.recipientName.getText().toString().trim();
		String telephone = this.addressDetail.telephone.getText().toString().trim();
		String detailAddress = this.addressDetail.detailAddress.getText().toString().trim();
		String zipCode = this.addressDetail.zipCode.getText().toString().trim();

		// Checks run in the order name, telephone, zip, and only the first empty field is
		// reported; the detail address may be left empty.
		if (recipientName.equals("")) {
			this.addressDetail.showToast(R.string.address_edit_name_empty);
			// This only arranges for the text to be selected on the next focus; focus itself is
			// not moved here.
			this.addressDetail.recipientName.setSelectAllOnFocus(true);
		} else if (telephone.equals("")) {
			this.addressDetail.showToast(R.string.address_edit_tel_empty);
			this.addressDetail.telephone.setSelectAllOnFocus(true);
		} else if (zipCode.equals("")) {
			this.addressDetail.showToast(R.string.address_edit_zip_empty);
			this.addressDetail.zipCode.setSelectAllOnFocus(true);
		} else {
			this.addressDetail.saveAddress(recipientName, telephone, detailAddress, zipCode);
			// Set after saveAddress returns; AddressSaveCallback clears it on success or error.
			this.addressDetail.saving = true;
		}
	}
}
