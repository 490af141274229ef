/*
 * Receives a loader's results: the whole current list with the count just added for a refresh or
 * load-more, an error message for either, or notice that no older items remain.
 */
package com.fennerix.buyer.paging;

import java.util.List;

public interface ListCallback<T> {

    public abstract void onRefreshed (List<T> items, int newItemCount);
    
    public abstract void onRefreshError (String error);
    
    public abstract void onLoadedMore (List<T> items, int moreCount);
    
    public abstract void onLoadMoreError (String error);

    public abstract void onNoMore ();
}
