/*
 * Runs after the server accepts a new or edited address. It builds a DeliveryInfo from the values
 * typed into AddressDetailAty plus the uptime and aid the server returns, writes it to the local
 * delivery store, and hands it back to the caller as the "address" extra with RESULT_OK. The
 * saving flag set by AddressSaveClickListener is cleared on both success and error, so the form
 * can be submitted again.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.sqlite.async.DeliveryDao;

import org.json.JSONException;
import org.json.JSONObject;

class AddressSaveCallback extends JsonRequestCallback {
	final AddressDetailAty addressDetail;
	final String recipientName;
	final String telephone;
	final String detailAddress;
	final String zipCode;

	AddressSaveCallback(AddressDetailAty addressDetail, String recipientName, String telephone, String detailAddress, String zipCode) {
		this.addressDetail = addressDetail;
		this.recipientName = recipientName;
		this.telephone = telephone;
		this.detailAddress = detailAddress;
		this.zipCode = zipCode;
	}

	@Override
	public void onJsonSuccess(JSONObject json) {
		DeliveryDao dao = new DeliveryDao(this.addressDetail.getApplicationContext());
		DeliveryInfo delivery = new DeliveryInfo();
		delivery.setName(this.recipientName);
		delivery.setTelnum(this.telephone);
		// The form does not collect province, city or street, so they are stored as empty strings
		// and the whole address sits in addr.
		delivery.setProvince("");
		delivery.setCity("");
		delivery.setStreet("");
		delivery.setAddr(this.detailAddress);
		delivery.setZip(this.zipCode);
		try {
			delivery.setUptime(json.getInt("uptime"));
			delivery.setAid(json.getString("aid"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Written before the result goes back, because the list reloads from the store at once.
		dao.insertInfo(delivery);
		this.addressDetail.showToast(this.addressDetail.isEdit ? R.string.address_edit_success : R.string.address_new_success);

		Intent intent = new Intent();
		intent.putExtra("address", delivery);
		this.addressDetail.setResult(Activity.RESULT_OK, intent);

		this.addressDetail.saving = false;
		this.addressDetail.finish();
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		this.addressDetail.saving = false;
	}
}
