/*
 * Pages the points history from the home endpoint with "type=points" requests, on top of
 * PagedListLoader's request and result handling. load() asks for entries after the newest ctime
 * seen, and loadMore() asks for entries before the oldest; each does nothing while the shared
 * loading flag is set. Responses are parsed from the "points" array and passed to handleResult
 * with flag 1 for newer or 0 for older. updateUptimes keeps the min and max ctime bounds that the
 * next request sends.
 */
package com.fennerix.buyer.paging;

import android.content.Context;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.PointsInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.AsyncDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import org.json.JSONObject;

/**
 * Pages the points history: load() fetches the newest page, loadMore() the next older one.
 */
public class PointsLoader extends PagedListLoader<PointsInfo> {

    public PointsLoader(Context context, ListCallback<PointsInfo> listener, AsyncDao<PointsInfo> cache) {
        super(context, listener, cache);
    }

    @Override
    public void setup() {
        url = RequestBuilder.HOME_URL;
        items = new ArrayList<PointsInfo>();
    }

    public void load() {
        if (!loading) {
            loading = true;
            loadNewer();
        }
    }

    public void loadMore() {
        if (!loading && hasMore) {
            loading = true;
            loadOlder();
        }
    }

    @Override
    public void loadNewer() {
        params.clear();
        params.put("type", "points");
        params.put("uptime", String.valueOf(maxUptime));
        request(params, 1);
    }

    @Override
    public void loadOlder() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            params.clear();
            params.put("type", "points");
            params.put("min_uptime", String.valueOf(minUptime));
            request(params, 0);
        } else {
            // Offline, no request is made, and the older-page failure is reported through
            // handleError with flag 0.
            handleError(null, 0);
        }
    }

    @Override
    public void updateUptimes(List<PointsInfo> results) {
        if (results == null || results.size() == 0) return;
        for (PointsInfo item : results) {
            int n = item.getCtime();
            // Zero means no bound yet, so the first item sets it; e.g. ctimes 50, 30, 70 starting
            // from zero bounds give minUptime 30 and maxUptime 70.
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
            String data = response.getString("points");
            List<PointsInfo> newItems = JsonMapperProvider.getMapper()
                    .readValue(data, new TypeReference<List<PointsInfo>>() {});
            handleResult(newItems, flags);
        } catch (Exception e) {
            if (flags == 1) {
                listener.onRefreshError(e.getMessage());
            } else {
                listener.onLoadMoreError(e.getMessage());
            }
            // Cleared here so a failed parse does not block the next load.
            loading = false;
            e.printStackTrace();
        }
    }
}
