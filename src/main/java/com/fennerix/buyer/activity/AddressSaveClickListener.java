package com.fennerix.buyer.activity;

import android.view.View;

import com.fennerix.buyer.R;

/**
 * Checks required fields and starts a save; the saving flag blocks repeat taps while one is
 * running.
 */
class AddressSaveClickListener implements View.OnClickListener {
	final AddressDetailAty addressDetail;

	AddressSaveClickListener(AddressDetailAty addressDetail) {
		this.addressDetail = addressDetail;
	}

	@Override
	public void onClick(View v) {
		if (this.addressDetail.saving)
			return;

		String recipientName = this.addressDetail.nameEdit.getText().toString().trim();
		String telephone = this.addressDetail.telephoneEdit.getText().toString().trim();
		String detailAddress = this.addressDetail.detailEdit.getText().toString().trim();
		String zipCode = this.addressDetail.zipEdit.getText().toString().trim();

		// Fields are checked in order and only the first empty one is reported; the detail address
		// may be empty.
		if (recipientName.equals("")) {
			this.addressDetail.showMessage(R.string.address_edit_name_empty);
			this.addressDetail.nameEdit.setSelectAllOnFocus(true);
		} else if (telephone.equals("")) {
			this.addressDetail.showMessage(R.string.address_edit_tel_empty);
			this.addressDetail.telephoneEdit.setSelectAllOnFocus(true);
		} else if (zipCode.equals("")) {
			this.addressDetail.showMessage(R.string.address_edit_zip_empty);
			this.addressDetail.zipEdit.setSelectAllOnFocus(true);
		} else {
			this.addressDetail.saveAddress(recipientName, telephone, zipCode, detailAddress);
			// Set after saveAddress starts; the save callback clears it again on success or error.
			this.addressDetail.saving = true;
		}
	}
}
