/*
 * Handles the server reply to a comment post. On success it shows a success toast and closes the
 * comment screen. Errors get only the base callback's handling, so the screen stays open for
 * another try.
 */
package com.fennerix.buyer.activity;

import com.android.volley.VolleyError;
import com.fennerix.buyer.R;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.net.ToastUtils;

class CommentPostCallback extends JsonRequestCallback {
    CommentPostCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        ToastUtils.showToast(R.string.msg_comment_success);
        // Finishing after the toast returns the user to the previous screen.
        activity.finish();
    }

    final CommentActivity activity;
}
