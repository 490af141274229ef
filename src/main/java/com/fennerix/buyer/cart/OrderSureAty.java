/*
 * Order confirmation screen. onCreate reads the cart_ids extra and starts two store reads:
 * CartItemsCallback for the cart rows and DeliveryLoadCallback for an address, both given this
 * activity. loadFabricInfo asks the server about the products in fabricIdList, and
 * handleAddressResponse picks an address from a server reply. The address and courier come back
 * from AddressAty and ExpressAty through onActivityResult. submitOrder needs both of them, plus
 * cartItems, before it posts the order.
 */
package com.fennerix.buyer.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.AddressAty;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.activity.ExpressAty;
import com.fennerix.buyer.adapter.CartPreviewAdapter;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.sqlite.ExpressDal;
import com.fennerix.buyer.sqlite.async.CartDao;
import com.fennerix.buyer.sqlite.async.DeliveryDao;
import com.fennerix.buyer.view.LinearAdapterLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单：购物车中选中的面料、收货地址、快递，提交订单
 */
public class OrderSureAty extends BaseActionbarActivity implements View.OnClickListener {
    /**
     * The cart rows being ordered; submitOrder reads every one, so this must be set before a
     * submit goes through.
     */
    List<CartInfo> cartItems;
    CartPreviewAdapter cartAdapter;
    LinearAdapterLayout cartListLayout;
    float totalFee = 0;
    List<String> needIds = new ArrayList<String>();
    /**
     * Product ids sent as "fid" by loadFabricInfo; it is empty unless filled from outside
     * onCreate.
     */
    String fabricIdList = "";
    TextView payTipText;
    View loadingView;
    View submitButton;
    DeliveryInfo selectedAddress;
    CartDao cartDao;
    /**
     * The cart_ids intent extra as received, passed unchanged as the key to CartDao.fetchByKey.
     */
    String cartIds;
    private TextView addressText;
    private TextView expressText;
    /**
     * Courier name picked in ExpressAty; it stays null until then, and submitOrder refuses to send
     * while it is null.
     */
    private String express;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_sure);
        getSupportActionBar().setTitle(R.string.submit_order);
        cartListLayout = (LinearAdapterLayout) findViewById(R.id.productcontainer);
        payTipText = (TextView) findViewById(R.id.text_totalpay_forend);
        loadingView = findViewById(R.id.loading_layout);
        submitButton = findViewById(R.id.submit_btn);
        addressText = (TextView) findViewById(R.id.address);
        expressText = (TextView) findViewById(R.id.txtexpress);
        // Submitting waits until the product details have been asked for.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        expressText.setOnClickListener(this);

        cartIds = getIntent().getStringExtra("cart_ids");
        cartDao = new CartDao(this);
        // Both store reads hand their results to callbacks that hold this activity.
        cartDao.fetchByKey(cartIds, new CartItemsCallback(this));
        new DeliveryDao(this).fetchOne(new DeliveryLoadCallback(this));
    }

    final void loadFabricInfo() {
        Map<String, String> params = RequestHelper.newParams();
        params.put("fid", fabricIdList);
        RequestHelper.getInstance(this).get(RequestBuilder.FABRIC_URL, params, new ProductListCallback(this));
    }

    final void showAddress() {
        // Two spaces separate the name and the phone, and the full address goes on a second line;
        // selectedAddress must be non-null here.
        addressText.setText(selectedAddress.getName() + "  " + selectedAddress.getTelnum() + "\n"
                + selectedAddress.getFullAddress());
    }

    /**
     * The server's address list: the default address (type 1) is taken, else the first one.
     */
    final void handleAddressResponse(JSONObject response) {
        try {
            // The "address" value is a JSON string that the shared mapper parses into a list of
            // DeliveryInfo, with the element type given by DeliveryListType.
            List<DeliveryInfo> list = JsonMapperProvider.getMapper().readValue(response.getString("address"), new DeliveryListType(this));
            for (DeliveryInfo info : list) {
                // If nothing was chosen before, the first entry is kept, and then every type 1
                // entry replaces it, so the last type 1 entry wins. Example: types [0, 1, 0, 1]
                // end on the fourth entry; types [0, 0] end on the first. An address already
                // chosen is replaced only by a type 1 entry.
                if (selectedAddress == null || info.getType() == 1)
                    selectedAddress = info;
            }
        } catch (IOException e) {
            // A parse failure leaves the earlier choice in place, and that address is still shown
            // below if there is one.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (selectedAddress != null)
            showAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address:
                // Request code 1 marks an address pick and 2 a courier pick; onActivityResult
                // tells them apart by these numbers.
                startActivityForResult(new Intent(this, AddressAty.class), 1);
                break;
            case R.id.txtexpress:
                startActivityForResult(new Intent(this, ExpressAty.class), 2);
                break;
            default:
                // Besides the address and courier views, only the submit button is given this
                // listener in onCreate, so any other click submits.
                submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the earlier choice in place.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                selectedAddress = (DeliveryInfo) data.getSerializableExtra("address");
                showAddress();
            } else if (requestCode == 2) {
                // Only the courier's name is kept from the ExpressInfo extra.
                express = ((ExpressDal.ExpressInfo) data.getSerializableExtra("express")).getName();
                expressText.setText(express);
            }
        }
    }

    /**
     * Each cart row goes as one entry of the "fabrics" JSON list, with the address id and courier.
     */
    private void submitOrder() {
        // The checks run address first, so when neither is chosen only the address hint shows.
        if (selectedAddress == null) {
            ToastUtils.showToast(R.string.tips_must_have_a_deliver);
            return;
        }
        if (express == null) {
            ToastUtils.showToast(R.string.tips_must_have_express);
            return;
        }
        // Example: two cart rows give a two-element array, each element holding fid, did, color,
        // num and price from its row.
        JSONArray fabrics = new JSONArray();
        try {
            for (CartInfo item : cartItems) {
                fabrics.put(new JSONObject().put("fid", item.getProductid()).put("did", item.getNeedid())
                        .put("color", item.getColor()).put("num", item.getNum()).put("price", item.getPrice()));
            }
        } catch (JSONException e) {
            // A JSONException stops adding rows, and the list built so far is still sent.
            e.printStackTrace();
        }
        Map<String, String> params = RequestHelper.newParams();
        params.put("aid", selectedAddress.getAid());
        params.put("express", express);
        // The whole list goes as one form field holding its JSON text.
        params.put("fabrics", fabrics.toString());
        // OrderSubmitCallback is given this activity to handle the reply.
        RequestHelper.getInstance(this).post(RequestBuilder.ORDER_URL, params, new OrderSubmitCallback(this));
    }
}
