/*
 * After a successful order submission, deletes the ordered cart rows by cartIds and posts
 * CartUpdateEvent so CartFragment marks its list dirty. It then shows a success toast and closes
 * the screen.
 */
package com.fennerix.buyer.cart;

import de.greenrobot.event.EventBus;

import com.fennerix.buyer.R;
import com.fennerix.buyer.event.CartUpdateEvent;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.net.ToastUtils;

import org.json.JSONObject;

class OrderSubmitCallback extends JsonRequestCallback {

    final OrderSureAty activity;
    OrderSubmitCallback(OrderSureAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject response) {
        // Any exception in these steps is printed, and the screen stays open.
        try {
            activity.cartDao.delete(activity.cartIds);
            EventBus.getDefault().post(new CartUpdateEvent());

            ToastUtils.showToast(R.string.hint_submit_order_success);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
