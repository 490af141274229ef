/*
 * Routes one network reply back to its loader, keeping the direction flag so that success and
 * error reach the matching path.
 */
package com.fennerix.buyer.paging;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import com.fennerix.buyer.net.JsonRequestCallback;

class LoadCallback extends JsonRequestCallback {
    final PagedListLoader owner;
    final int flags;

    LoadCallback(PagedListLoader owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public void onJsonSuccess(JSONObject response) {
        owner.onResponse(response, flags);
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        // The error message goes to handleError, which decides between refresh and load-more
        // reporting by flag.
        owner.handleError(error.getMessage(), flags);
    }
}
