/*
 * Base of the paged list loaders. It keeps one growing list of items and the smallest and largest
 * uptime seen, and merges each batch into that list before telling the ListCallback. Cached
 * batches enter through addItems. Server batches go from request to LoadCallback, then the
 * subclass onResponse, then handleResult, and errors go to handleError. Flag 1 prepends newer
 * items and reports a refresh, and flag 0 appends older ones and reports a load-more. Subclasses
 * set loading before a load starts, and it is cleared when a batch or error is reported, which
 * lets them drop overlapping loads.
 */
package com.fennerix.buyer.paging;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.sqlite.async.AsyncDao;

// flags: 1 loads newer items, 0 loads older items
public abstract class PagedListLoader<T> {
    protected ListCallback<T> listener;
    /**
     * May be null, in which case server batches are not saved.
     */
    protected AsyncDao<T> cache;
    /**
     * Both bounds start at 0, and 0 counts as unset. Newer requests send maxUptime and older
     * requests send minUptime.
     */
    protected int minUptime;
    protected int maxUptime;
    protected boolean loading;
    /**
     * hasMoreOlder tracks the cache side and turns false on an empty cached older batch. hasMore
     * tracks the server side and turns false on an empty server older page.
     */
    protected boolean hasMoreOlder = true;
    protected boolean hasMore = true;
    protected boolean refreshing = false;
    /**
     * Counts cached items already prepended during a refresh, so the refresh reports them together
     * with the server's batch.
     */
    protected int newItemCount = 0;
    protected String url;
    protected List<T> items;
    protected Context context;
    /**
     * Shared by all requests of one loader and cleared before each one.
     */
    protected Map<String, String> params = new HashMap<String, String>();

    public PagedListLoader(Context context, ListCallback<T> listener, AsyncDao<T> cache) {
        this.listener = listener;
        this.cache = cache;
        this.context = context;
        assert(listener != null);

        // setup runs before the subclass constructor body, so subclass fields assigned there are
        // still unset inside it.
        setup();
    }

    public abstract void setup();

    public abstract void updateUptimes(List<T> results);

    public void onItemsLoaded(List<T> newItems) {

    }

    public abstract void onResponse(JSONObject response, int flags);

    /**
     * A refresh that already prepended cached items reports them as refreshed instead of failing.
     * For example, with 4 cached items and a failed server request, onRefreshed gets a count of 4.
     */
    public void handleError(String errorMessage, int flags) {
        if (flags == 1) {
            if (newItemCount > 0) {
                listener.onRefreshed(items, newItemCount);
                newItemCount = 0;
            } else {
                listener.onRefreshError(errorMessage);
            }
        } else {
            listener.onLoadMoreError(errorMessage);
        }
        loading = false;
    }

    public abstract void loadNewer();

    public abstract void loadOlder();

    public void request(Map<String, String> params, int flags) {
        // The callback keeps the flag so the reply reaches the right path.
        RequestHelper.getInstance(context).sendRequest(url, params, new LoadCallback(this, flags));
    }

    /**
     * Returns false, without touching loading or the listener, for a null or empty batch, so the
     * caller can fall back to the server. updateUptimes runs before the batch is added.
     */
    public boolean addItems(List<T> newItems, int flags) {
        if (newItems == null || newItems.size() <= 0) {
            if (flags == 0) {
                hasMoreOlder = false;
            }
            return false;
        }
        updateUptimes(newItems);
        if (flags == 1) {

            if (items.isEmpty()) {
                // On an empty list, the batch keeps its order. On a non-empty one, each item is
                // inserted at the front in turn, which reverses the batch: a and b added to x give
                // b, a, x.
                items.addAll(0, newItems);
            } else {
                for (T newItem : newItems) {
                    items.add(0, newItem);
                }
            }

            // A refresh that started from the cache goes on to the server, remembering the cached
            // count. refreshing is cleared first, so a later cached batch is reported directly.
            if (refreshing) {
                refreshing = false;
                newItemCount = newItems.size();
                loadNewer();
            } else {
                listener.onRefreshed(items, newItems.size());
            }
        } else {
            items.addAll(newItems);
            listener.onLoadedMore(items, newItems.size());
        }
        loading = false;
        return true;
    }

    /**
     * Takes a server batch. Uptimes are updated before the list changes, so the next request's
     * bounds already include this batch.
     */
    public void handleResult(List<T> newItems, int flags) {
        updateUptimes(newItems);

        if (flags == 1) {
            int n = 0;

            if (newItems != null && newItems.size() > 0) {
                n = newItems.size();
                // The hook runs before the prepend, so a subclass can drop old items the batch
                // replaces.
                onItemsLoaded(newItems);
                items.addAll(0, newItems);

                if (cache != null) {
                    cache.saveAll(newItems);
                }

            }
            // The count covers the server's items plus the cached ones from this refresh. For
            // example, 3 cached and 2 from the server report 5. An empty server batch still
            // reports a refresh.
            listener.onRefreshed(items, n + newItemCount);
            newItemCount = 0;

        } else { // load more
            if (newItems != null && newItems.size() > 0) {
                int n = newItems.size();
                items.addAll(newItems);
                if (cache != null) {
                    cache.saveAll(newItems);
                }
                listener.onLoadedMore(items, n);
            } else {
                // Reaching the end of older pages sets hasMore false, and that flag stops
                // loadMore.
                hasMore = false;
                listener.onNoMore();
            }
        }
        loading = false;
    }
}
