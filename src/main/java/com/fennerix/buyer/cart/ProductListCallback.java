/*
 * Handles the product details fetched for the confirm screen. It maps the fabric array to
 * ProductInfo, attaches each product to every cart row with the same product id, and rebinds the
 * adapter so the rows redraw. It then saves the products through ProductDao. Both success and
 * error re-enable submit and hide the loading view.
 */
package com.fennerix.buyer.cart;

import android.view.View;

import com.android.volley.VolleyError;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.sqlite.async.ProductDao;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListCallback extends JsonRequestCallback {

    final OrderSureAty activity;
    ProductListCallback(OrderSureAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject response) {
        try {
            // The fabric field holds a JSON string that Jackson reads with ProductListType; a
            // missing field makes getString throw JSONException.
            List<ProductInfo> list = JsonMapperProvider.getMapper().readValue(response.getString("fabric"), new ProductListType(this));
            if (list != null && list.size() > 0) {
                for (ProductInfo curInfo : list) {
                    // Every cart row with a matching id gets the info, e.g. two colours of one
                    // product.
                    for (CartInfo item : activity.cartItems) {
                        if (curInfo.getFid().equals(item.getProductid())) {
                            item.setInfo(curInfo);
                        }
                    }
                }
                // Setting the same adapter again makes the list rebuild its rows with the newly
                // attached info.
                activity.cartListLayout.setAdapter(activity.cartAdapter);
                ProductDao productDao = new ProductDao(activity.getBaseContext());
                productDao.saveAll(list);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This step also runs after any of the parse failures caught above.
        activity.submitButton.setEnabled(true);
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        activity.submitButton.setEnabled(true);
        activity.loadingView.setVisibility(View.GONE);
    }
}
