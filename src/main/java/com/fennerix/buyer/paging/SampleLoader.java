/*
 * Pages the current user's sample records from the demand endpoint, using each item's suptime for
 * the uptime bounds. refresh and loadMore take the loading guard and go to the server only, and a
 * load-more without network fails at once through handleError. handleResult is replaced so that
 * each batch is saved to the store and freed of duplicates. Any item already in the list with the
 * same id as a new one is removed before the batch is added, and the reported count drops by one
 * for each such item.
 */
package com.fennerix.buyer.paging;

import android.content.Context;
import android.util.Log;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.HadSawSampleDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public
class SampleLoader extends PagedListLoader<HadSawSampleInfo> {
    private HadSawSampleDao store;
    private int sampleType = 0;

    public SampleLoader(Context context, ListCallback<HadSawSampleInfo> listener,
                        HadSawSampleDao dao, int type) {
        super(context, listener, dao);
        store = dao;
        sampleType = type;
        assert (store != null);
    }

    public SampleLoader(Context context, ListCallback<HadSawSampleInfo> listener, int type) {
        this(context, listener, new HadSawSampleDao(context), type);
    }


    @Override
    public void setup() {
        url = RequestBuilder.DEMAND_URL;
        items = new ArrayList<HadSawSampleInfo>();
    }

    public void refresh() {
        if (!loading) {
            loading = true;
            loadNewer();
        }
    }

    public void loadNewer() {
        params.clear();
        params.put("uid", MyApplication.getUsername());
        // The sample endpoint's bounds travel as suptime and min_suptime, not the uptime keys of
        // the other loaders.
        params.put("suptime", String.valueOf(maxUptime));
        params.put("type", "fabricsend");
        request(params, 1);
    }

    public void loadMore() {
        if (!loading && hasMore) {
            loading = true;
            loadOlder();
        }
    }

    public void loadOlder() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            params.clear();
            params.put("uid", MyApplication.getUsername());
            params.put("min_suptime", String.valueOf(minUptime));
            params.put("type", "fabricsend");
            request(params, 0);
        } else {
            handleError(null, 0);
        }
    }

    @Override
    public void updateUptimes(List<HadSawSampleInfo> results) {
        if (results == null || results.size() == 0) return;
        for (HadSawSampleInfo item : results) {
            // Bounds come from suptime. A minUptime of 0 counts as unset.
            int n = item.getSuptime();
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
    public void handleResult(List<HadSawSampleInfo> newItems, int flags) {
        updateUptimes(newItems);

        if (flags == 1) {
            int n = 0;

            if (newItems != null && newItems.size() > 0) {
                n = newItems.size();

                if (store != null) {
                    store.saveAll(newItems);
                }

                for (HadSawSampleInfo newItem : newItems) {
                    store.save(newItem);
                    // Removing during the for-each is followed by an immediate break, which keeps
                    // the iterator from being used after the list changed. Only the first match
                    // per new item is removed.
                    for (HadSawSampleInfo item : items) {
                        if (item.getId().equals(newItem.getId())) {
                            items.remove(item);
                            // For example, 3 new records where 1 was already listed report 2
                            // added.
                            --n;
                            break;
                        }
                    }
                }

                // The whole batch goes to the front in its own order. A replaced record moves from
                // its old position to the top.
                items.addAll(0, newItems);
            }
            listener.onRefreshed(items, n);

        } else { // load more
            if (newItems != null && newItems.size() > 0) {
                int n = newItems.size();
                if (store != null) {
                    store.saveAll(newItems);
                }

                for (HadSawSampleInfo newItem : newItems) {
                    store.save(newItem);
                    for (HadSawSampleInfo item : items) {
                        if (item.getId().equals(newItem.getId())) {
                            items.remove(item);
                            --n;
                            break;
                        }
                    }
                }
                // A re-sent record moves to the end with the rest of the batch, and a page that
                // only repeats known records reports 0 added.
                items.addAll(newItems);

                listener.onLoadedMore(items, n);
            } else {
                // Only an empty server page ends paging. A page of duplicates does not.
                hasMore = false;
                listener.onNoMore();
            }
        }
        loading = false;
    }

    @Override
    public void onResponse(JSONObject response, int flags) {
        try {
            String data = response.getString("demands");
            Log.i("samplelist", data);
            List<HadSawSampleInfo> newItems = JsonMapperProvider.getMapper()
                    .readValue(data, new SampleListType(this));
            handleResult(newItems, flags);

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
