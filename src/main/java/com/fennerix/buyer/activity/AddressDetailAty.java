/*
 * Form for entering a delivery address, or for editing one passed in the "address" extra. In edit
 * mode the title, the button text and the fields are pre-filled, and the existing aid is sent with
 * the save. Clicks on the save button go to AddressSaveClickListener, built with this activity.
 * saveAddress then posts the form values to the address endpoint and hands them, with this
 * activity, to AddressSaveCallback.
 */
package com.fennerix.buyer.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.RequestHelper;

import java.util.Map;

public class AddressDetailAty extends BaseActionbarActivity {

    private TextView saveButton;
    EditText recipientName;
    EditText telephone;
    EditText detailAddress;
    EditText zipCode;
    private DeliveryInfo addressInfo;
    /**
     * True only when an address extra was present at creation.
     */
    boolean isEdit = false;
    boolean saving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_edit);
        getSupportActionBar().setTitle(R.string.address_edit);

        // bindViews must run before fillFields, which writes into the text fields and the save
        // button it looks up.
        bindViews();

        addressInfo = (DeliveryInfo) getIntent().getSerializableExtra("address");

        if(addressInfo != null){
            isEdit = true;
            fillFields();
        }
    }

    final void showToast(int strRes) {
        Toast.makeText(this, strRes, Toast.LENGTH_SHORT).show();
    }

    private void bindViews() {
        recipientName = (EditText) findViewById(R.id.recipient_name);
        telephone = (EditText) findViewById(R.id.recipient_telephone);
        detailAddress = (EditText) findViewById(R.id.address_detail);
        zipCode = (EditText) findViewById(R.id.address_zip);
        saveButton = (TextView) findViewById(R.id.save_button);
        saveButton.setOnClickListener(new AddressSaveClickListener(this));
    }

    /**
     * aid is added only when an existing address was passed in; for a new address the key is
     * absent. Province, city and street always go out as empty strings, and the whole address text
     * travels in addr.
     */
    final void saveAddress(String name, String tel, String address, String zip) {
        Map<String, String> params = RequestHelper.newParams();
        if (addressInfo != null)
            params.put("aid", addressInfo.getAid());
        params.put("province", "");
        params.put("city", "");
        params.put("street", "");
        params.put("addr", address);
        params.put("name", name);
        params.put("telnum", tel);
        params.put("zip", zip);

        RequestHelper.getInstance(this).post(RequestBuilder.ADDRESS_URL, params, new AddressSaveCallback(this, name, tel, address, zip));
    }

    private void fillFields() {
        getSupportActionBar().setTitle(R.string.address_edit_edit);
        saveButton.setText(R.string.save_edit);

        recipientName.setText(addressInfo.getName());
        telephone.setText(addressInfo.getTelnum());
        zipCode.setText(addressInfo.getZip());
        detailAddress.setText(addressInfo.getAddr());
    }
}
