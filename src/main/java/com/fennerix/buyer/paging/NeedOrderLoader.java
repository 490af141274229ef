/*
 * Pages demand orders, reading the local store before the server in both directions. A refresh
 * asks the store with maxUptime while refreshing is set. Any cached orders found are prepended and
 * counted, and the server is then asked for newer ones, so the final onRefreshed reports both
 * counts together. loadMore keeps reading older orders from the store until one read comes back
 * empty, then switches to the server with min_uptime. Server batches replace same-id orders
 * already in the list, because onItemsLoaded runs before handleResult prepends them.
 */
package com.fennerix.buyer.paging;

import android.content.Context;
import android.util.Log;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.NeedOrderDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class NeedOrderLoader extends PagedListLoader<NeedOrderInfo> {
    private NeedOrderDao store;

    public NeedOrderLoader(Context context, ListCallback<NeedOrderInfo> listener, NeedOrderDao dao) {
        super(context, listener, dao);
        store = dao;
        assert (store != null);
    }


    @Override
    public void setup() {
        url = RequestBuilder.DEMAND_URL;
        items = new ArrayList<NeedOrderInfo>();
    }

    public void refresh() {
        if (!loading) {
            loading = true;
            // With refreshing set, addItems calls loadNewer after prepending cached orders instead
            // of reporting right away.
            refreshing = true;
            // An empty cache result makes CacheLoadCallback call loadNewer directly.
            store.fetchRecent(maxUptime, new CacheLoadCallback(this, 1));
        }
    }

    public void loadNewer() {
        params.clear();
        params.put("uptime", String.valueOf(maxUptime));
        request(params, 1);
    }

    public void loadMore() {
        if (!loading && hasMore) {
            loading = true;
            // hasMoreOlder turns false after the first empty cache read for older orders. From
            // then on, each load-more goes to the server.
            if (hasMoreOlder) {
                store.fetchOlder(minUptime, new CacheLoadCallback(this, 0));
            } else { // load from server
                loadOlder();
            }
        }
    }

    public void loadOlder() {
        // Without a network the load-more fails at once, which clears loading.
        if (NetworkUtil.isNetworkAvailable(context)) {
            params.clear();
            params.put("min_uptime", String.valueOf(minUptime));
            request(params, 0);
        } else {
            handleError(null, 0);
        }
    }

    @Override
    public void updateUptimes(List<NeedOrderInfo> results) {
        // A minUptime of 0 counts as unset, so the first item's uptime becomes the lower bound.
        if (results == null || results.size() == 0) return;
        for (NeedOrderInfo item : results) {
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

    /**
     * This runs only for newer batches, from handleResult. Each old order whose id matches a new
     * one is removed, so the prepended new copy takes its place. The cost is old size times new
     * size comparisons.
     */
    @Override
    public void onItemsLoaded(List<NeedOrderInfo> newItems) {
        if (items != null && newItems != null) {
            List<NeedOrderInfo> deleteItems = new ArrayList<NeedOrderInfo>();
            for (NeedOrderInfo oldItem : items) {
                for (NeedOrderInfo newItem : newItems) {
                    if (oldItem.getId().equals(newItem.getId())) {
                        deleteItems.add(oldItem);
                        break;
                    }
                }
            }
            // Matches are collected first and removed afterwards, because removing from items
            // while iterating it would fail.
            items.removeAll(deleteItems);
        }
    }

    @Override
    public void onResponse(JSONObject response, int flags) {
        try {
            String msg = response.getString("demands");
            Log.i("needorder", msg);
            List<NeedOrderInfo> newOrders = JsonMapperProvider.getMapper()
                    .readValue(msg, new NeedOrderListType(this));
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
