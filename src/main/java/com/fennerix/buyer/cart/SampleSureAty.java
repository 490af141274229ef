/*
 * Confirms a sample request: the samples named by the "cartids" extra and one delivery address are
 * posted together to the send-sample URL. onCreate starts two async loads, one through SampleDao
 * and one through DeliveryDao, and each callback holds this activity. The address can also come
 * from a server list through handleAddressResponse, or from the picker's result with request code
 * 1. selectedAddress is the state that showAddress displays and submitSamples needs, and samples
 * must be set before a submit because submitSamples iterates it.
 */
package com.fennerix.buyer.cart;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.adapter.SamplePreviewAdapter;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.sqlite.async.DeliveryDao;
import com.fennerix.buyer.sqlite.async.SampleDao;
import com.fennerix.buyer.view.LinearAdapterLayout;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认索样：选中的样品、收货地址，提交索样
 */
public class SampleSureAty extends BaseActionbarActivity {
    List<SampleInfo> samples;
    SamplePreviewAdapter sampleAdapter;
    LinearAdapterLayout sampleListLayout;
    DeliveryInfo selectedAddress;
    SampleDao sampleDao;
    String sampleIds;
    private TextView addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_sample_sure);
        getSupportActionBar().setTitle(R.string.samplesend);
        sampleListLayout = (LinearAdapterLayout) findViewById(R.id.productcontainer);
        addressText = (TextView) findViewById(R.id.address);
        addressText.setOnClickListener(new AddressClickListener(this));
        findViewById(R.id.submit_btn).setOnClickListener(new SubmitClickListener(this));

        // getExtras() is called without a null check, so the screen must be started with extras.
        sampleIds = getIntent().getExtras().getString("cartids");
        sampleDao = new SampleDao(this);
        // The two loads run asynchronously and may finish in either order, so neither callback can
        // rely on the other having run.
        sampleDao.fetchByKey(sampleIds, new SampleSureLoadCallback(this));
        new DeliveryDao(this).fetchOne(new SampleDeliveryCallback(this));
    }

    final void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    final void showAddress(DeliveryInfo info) {
        // Name and phone go on the first line, separated by two spaces, and the full address goes
        // on the second.
        addressText.setText(info.getName() + "  " + info.getTelnum() + "\n" + info.getFullAddress());
    }

    /**
     * The server's address list: the default address (type 1) is taken, else the first one.
     */
    final void handleAddressResponse(JSONObject response) {
        try {
            List<DeliveryInfo> list = JsonMapperProvider.getMapper().readValue(response.getString("address"), new SampleDeliveryListType(this));
            // The first entry sets selectedAddress, then each entry of type 1 replaces it. Types
            // [0, 1, 0] pick the second entry, and [0, 0] keep the first. If an address was
            // already chosen, only type-1 entries replace it, and among several type-1 entries the
            // last one wins.
            for (DeliveryInfo info : list) {
                if (selectedAddress == null || info.getType() == 1)
                    selectedAddress = info;
            }
        } catch (IOException e) {
            // A parse failure leaves selectedAddress as it was, so any earlier choice is still
            // shown below.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (selectedAddress != null)
            showAddress(selectedAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker's reply. A cancelled or empty result keeps the
        // current address.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            selectedAddress = (DeliveryInfo) data.getSerializableExtra("address");
            showAddress(selectedAddress);
        }
    }

    /**
     * Each sample goes as one entry of the "fabrics" JSON list, with the address id.
     */
    final void submitSamples() {
        // Checked first so that no request goes out without an address id.
        if (selectedAddress == null) {
            showToast(R.string.tips_must_have_a_deliver);
            return;
        }
        JSONArray fabrics = new JSONArray();
        try {
            for (SampleInfo sample : samples) {
                // Each entry pairs the product id as "fid" with the need id as "did".
                fabrics.put(new JSONObject().put("fid", sample.getProductid()).put("did", sample.getNeedid()));
            }
        } catch (JSONException e) {
            // A JSON error stops the loop, but the entries built so far are still sent.
            e.printStackTrace();
        }
        Map<String, String> params = RequestHelper.newParams();
        params.put("aid", selectedAddress.getAid());
        // The whole list goes as one form field holding a JSON string, e.g.
        // [{"fid":"p1","did":"n1"}].
        params.put("fabrics", fabrics.toString());
        RequestHelper.getInstance(this).post(RequestBuilder.SENDSAMPLE_URL, params, new SampleSubmitCallback(this));
    }
}
