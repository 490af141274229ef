/*
 * Loads the category list. A refresh reads every cached category first and shows them, and only
 * when the cache is empty does it ask the server. updateUptimes records nothing, so maxUptime
 * stays 0 and the server request always sends uptime 0. Server replies carry the list under
 * "categories" and go through handleResult, which prepends them and saves them to the dao. Older
 * pages are never requested.
 */
package com.fennerix.buyer.paging;

import android.content.Context;
import android.util.Log;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.CategoryInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.CategoryDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public
class CategoryLoader extends PagedListLoader<CategoryInfo> {
    private CategoryDao store;

    public CategoryLoader(Context context, ListCallback<CategoryInfo> listener, CategoryDao store) {
        super(context, listener, store);
        this.store = store;
    }

    public CategoryLoader(Context context, ListCallback<CategoryInfo> listener) {
        this(context, listener, new CategoryDao(context));
    }


    @Override
    public void setup() {
        // setup runs from the PagedListLoader constructor, before store is assigned, so it must
        // not touch store.
        url = RequestBuilder.CATEGORY_URL;

        items = new ArrayList<CategoryInfo>();
    }

    public void refresh() {
        if (!loading) {
            loading = true;
            // refreshing stays false, so a non-empty cache result is reported at once through
            // onRefreshed. An empty one makes the callback call loadNewer.
            store.fetchAll(new CacheLoadCallback(this, 1));
        }
    }


    @Override
    public void updateUptimes(List<CategoryInfo> results) {
    }


    @Override
    public void onResponse(JSONObject response, int flags) {
        try {
            String data = response.getString("categories");
            Log.i("categorylist", data);
            List<CategoryInfo> newItems = JsonMapperProvider.getMapper()
                    .readValue(data, new CategoryListType(this));
            handleResult(newItems, flags);
        } catch (Exception e) {
            // Flag 1 failures are reported as refresh errors, and any other flag as load-more
            // errors. loading is cleared so the next refresh can run.
            if (flags == 1) {
                listener.onRefreshError(e.getMessage());
            } else {
                listener.onLoadMoreError(e.getMessage());
            }
            loading = false;
            e.printStackTrace();
        }
    }

    @Override
    public void loadNewer() {
        params.clear();
        params.put("uptime", String.valueOf(maxUptime));
        request(params, 1);
    }

    @Override
    public void loadOlder() {
        // older categories are never requested from the server
        if (NetworkUtil.isNetworkAvailable(context)) {
        }
    }
}
