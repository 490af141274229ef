/*
 * Pages the products offered for one demand id, reading WrapProductDao's cache first and the
 * demand endpoint second. refresh() asks the cache for items newer than maxUptime. loadMore() asks
 * the cache for older items while hasMoreOlder is set, and otherwise asks the server with
 * min_uptime. Cache callbacks and requests carry flag 1 for newer or 0 for older, matching
 * handleResult. Each server page is saved as product rows plus demand links before handleResult
 * runs, so later cache reads can find it. updateUptimes tracks the product uptime bounds that
 * these calls send.
 */
package com.fennerix.buyer.paging;

import android.content.Context;
import android.util.Log;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.NeedProductInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.WrapProductDao;
import com.fennerix.buyer.sqlite.async.NeedProductDao;
import com.fennerix.buyer.sqlite.async.ProductDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import org.json.JSONObject;

/**
 * Products offered for one demand: cached pages from WrapProductDao first, then the server; the
 * server's products are stored with their demand link so the cache can page them later.
 */
public class ProductListLoader extends PagedListLoader<WrapProductInfo> {
    private String needId;
    private WrapProductDao store;
    private ProductDao productDao;
    private NeedProductDao needProductDao;

    public ProductListLoader(Context context, ListCallback<WrapProductInfo> listener, String needId) {
        // No cache is handed to the base loader; this class reads and writes through its own three
        // DAOs.
        super(context, listener, null);
        this.needId = needId;
        store = new WrapProductDao(context);
        productDao = new ProductDao(context);
        needProductDao = new NeedProductDao(context);
    }

    @Override
    public void setup() {
        url = RequestBuilder.DEMAND_URL;
        items = new ArrayList<WrapProductInfo>();
    }

    public void refresh() {
        if (!loading) {
            loading = true;
            refreshing = true;
            store.loadNewerAsync(needId, maxUptime, new CacheLoadCallback(this, 1));
        }
    }

    public void loadMore() {
        if (!loading && hasMore) {
            loading = true;
            // While hasMoreOlder holds, older pages come from the local store; otherwise they come
            // from the server.
            if (hasMoreOlder) {
                store.loadOlderAsync(needId, minUptime, new CacheLoadCallback(this, 0));
            } else {
                loadOlder();
            }
        }
    }

    @Override
    public void loadNewer() {
        params.clear();
        params.put("did", needId);
        params.put("uptime", String.valueOf(maxUptime));
        request(params, 1);
    }

    @Override
    public void loadOlder() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            params.clear();
            params.put("did", needId);
            params.put("min_uptime", String.valueOf(minUptime));
            request(params, 0);
        } else {
            // Offline, no request is sent, and the failure is reported as an older-page error.
            handleError(null, 0);
        }
    }

    @Override
    public void updateUptimes(List<WrapProductInfo> results) {
        if (results == null || results.size() == 0) return;
        for (WrapProductInfo item : results) {
            int n = item.getProductInfo().getUptime();
            // A zero minUptime counts as unset; e.g. uptimes 20, 10, 40 give minUptime 10 and
            // maxUptime 40.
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
            String data = response.getString("fabrics");
            Log.i("productlist", data);
            List<ProductInfo> products = JsonMapperProvider.getMapper()
                    .readValue(data, new TypeReference<List<ProductInfo>>() {});
            List<WrapProductInfo> newItems = new ArrayList<WrapProductInfo>();
            for (ProductInfo product : products) {
                newItems.add(new WrapProductInfo(product));
                needProductDao.save(new NeedProductInfo(needId, product.getFid()));
            }
            // Products are saved before handleResult, so a parse or save failure skips the result
            // and goes to the error branch.
            productDao.saveAll(products);
            handleResult(newItems, flags);
        } catch (Exception e) {
            if (flags == 1) {
                listener.onRefreshError(e.getMessage());
            } else {
                listener.onLoadMoreError(e.getMessage());
            }
            // Cleared so a failed page does not block later refresh or loadMore calls.
            loading = false;
            e.printStackTrace();
        }
    }
}
