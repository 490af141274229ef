package com.fennerix.buyer.paging;

import java.util.List;

/**
 * Takes the whole list to show, e.g. a loader's live list.
 */
public interface DataSetter<T> {
    /**
     * Called after every load, including loadMore, with the full list to show.
     */
    void setData(List<T> data);
}
