/*
 * Receives a batch read from the local cache and merges it into the owning loader. When the batch
 * is empty, it falls through to a server load in the same direction.
 */
package com.fennerix.buyer.paging;

import com.fennerix.buyer.sqlite.async.ResultCallback;

import java.util.List;

public
class CacheLoadCallback implements ResultCallback {
    final PagedListLoader owner;
    private int flags;
    public CacheLoadCallback(PagedListLoader owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public void onResults(@SuppressWarnings("rawtypes") List results) {
        // fall back to the server when the cache has nothing
        if (flags == 1) {
            // addItems returns false only for a null or empty batch. For flag 0 it has also set
            // hasMoreOlder to false, so later load-mores go to the server.
            if (!owner.addItems(results, 1)) {
                owner.loadNewer();
            }
        } else {
            if (!owner.addItems(results, 0)) {
                owner.loadOlder();
            }
        }
    }
}
