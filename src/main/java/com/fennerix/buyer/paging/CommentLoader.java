/*
 * Pages the comments of one thread, identified by threadId, from the server. refresh goes straight
 * to loadNewer, which sends the thread id and the newest uptime seen. loadOlder sends only the
 * thread id, and only when a network is available. Replies carry the list under "comments" and
 * pass through handleResult, which prepends or appends them and saves them when a dao was given.
 * The three-argument constructor passes none, so nothing is cached.
 */
package com.fennerix.buyer.paging;

import android.content.Context;

import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.CommentInfo;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.AsyncDao;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public
class CommentLoader extends PagedListLoader<CommentInfo> {

    private String threadId;

    public CommentLoader(Context context, ListCallback<CommentInfo> listener,
                         AsyncDao<CommentInfo> dao, String threadId) {
        super(context, listener, dao);
        this.threadId = threadId;
    }

    public CommentLoader(Context context, ListCallback<CommentInfo> listener, String threadId) {
        // A null dao makes handleResult skip caching.
        this(context, listener, null, threadId);
    }

    @Override
    public void setup() {
        url = RequestBuilder.COMMENT_URL;

        items = new ArrayList<CommentInfo>();
    }

    public void refresh() {
        // There is no loading check here, so repeated refreshes each send a request.
        loadNewer();
    }

    @Override
    public void updateUptimes(List<CommentInfo> results) {
        // A minUptime of 0 counts as unset. For example, uptimes 30, 10, 20 on a fresh loader give
        // minUptime 10 and maxUptime 30.
        if (results == null || results.size() == 0) return;
        for (CommentInfo item : results) {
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
            String data = response.getString("comments");
            List<CommentInfo> newItems = JsonMapperProvider.getMapper()
                    .readValue(data, new CommentListType(this));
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

    @Override
    public void loadNewer() {
        params.clear();
        params.put("fid", threadId);
        // The newest uptime seen is sent, so a later refresh fetches only newer comments.
        params.put("uptime", String.valueOf(maxUptime));
        request(params, 1);
    }

    @Override
    public void loadOlder() {
        // Without a network nothing is sent and no callback fires.
        if (NetworkUtil.isNetworkAvailable(context)) {
            params.clear();
            params.put("fid", threadId);
            request(params, 0);
        }
    }

}
