/*
 * Pages the user's orders that have one status, from the server only. A refresh wipes the uptime
 * bounds and the list, then asks for newer orders from uptime 0, so it rebuilds the list rather
 * than adding to it. loadMore asks for orders below minUptime with the same status. Without a
 * network it fails at once through handleError. Replies carry the list under "orders" and go
 * through handleResult, which caches them only when a dao was given.
 */
package com.fennerix.buyer.paging;

import android.content.Context;
import android.util.Log;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.TotalOrderDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public
class OrderLoader extends PagedListLoader<TotalOrderInfo> {
    /**
     * Sent as the stat parameter on every request, so one loader shows a single status.
     */
    private int status = 0;

    public OrderLoader(Context context, ListCallback<TotalOrderInfo> listener, TotalOrderDao dao, int status) {
        super(context, listener, dao);
        this.status = status;

    }

    public OrderLoader(Context context, ListCallback<TotalOrderInfo> listener, int status) {
        this(context, listener, null, status);
    }


    @Override
    public void setup() {
        url = RequestBuilder.ORDER_URL;

        items = new ArrayList<TotalOrderInfo>();
    }

    public void refresh() {
        if (!loading) {
            loading = true;
            // Resetting before loadNewer makes it send uptime 0, and clears hasMore so load-more
            // works again after the end was reached.
            resetPaging();
            loadNewer();
        }
    }

    private void resetPaging() {
        maxUptime = 0;
        minUptime = 0;
        hasMore = true;
        items.clear();
    }

    @Override
    public void loadNewer() {
        params.clear();
        params.put("uptime", String.valueOf(maxUptime));
        params.put("stat", String.valueOf(status));
        request(params, 1);
    }

    public void loadMore() {
        // The loading check drops a load-more while any load is in flight. hasMore becomes false
        // once an older page comes back empty.
        if (!loading && hasMore) {
            loading = true;
            loadOlder();
        }
    }

    public void loadOlder() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            params.clear();
            params.put("min_uptime", String.valueOf(minUptime));
            params.put("stat", String.valueOf(status));
            request(params, 0);
        } else {
            handleError(null, 0);
        }
    }

    @Override
    public void updateUptimes(List<TotalOrderInfo> results) {
        // A minUptime of 0 counts as unset. For example, uptimes 50, 40 give minUptime 40 and
        // maxUptime 50.
        if (results == null || results.size() == 0) return;
        for (TotalOrderInfo item : results) {
            int n = item.getUptime();
            if (minUptime == 0) {
                minUptime = n;
            }
            if (minUptime > n) {
                minUptime = n;
            }
            if (maxUptime < n) {
                maxUptime = n;
            }
        }
    }

    @Override
    public void onResponse(JSONObject response, int flags) {
        try {
            String data = response.getString("orders");
            Log.i("myorders", data);
            List<TotalOrderInfo> newOrders = JsonMapperProvider.getMapper()
                    .readValue(data, new OrderListType(this));
            handleResult(newOrders, flags);
        } catch (Exception e) {
            if (flags == 1) {
                listener.onRefreshError(e.getMessage());
            } else {
                listener.onLoadMoreError(e.getMessage());
            }
            loading = false;
            e.printStackTrace();
        }
    }


}
