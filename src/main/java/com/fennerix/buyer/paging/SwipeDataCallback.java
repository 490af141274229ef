/*
 * Adapts ListCallback events to three overridable hooks. Successful refreshes and more-loads pass
 * the full list to the DataSetter, and both kinds of error go to onDataError.
 */
package com.fennerix.buyer.paging;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * Hands each loaded list to a DataSetter and stops the pull-to-refresh spinner; subclasses add
 * their screen's empty and error states.
 */
public abstract class SwipeDataCallback<T> implements ListCallback<T> {
    private DataSetter<T> dataSetter;
    private SwipeRefreshLayout refreshLayout;

    public SwipeDataCallback(DataSetter<T> dataSetter, SwipeRefreshLayout refreshLayout) {
        this.dataSetter = dataSetter;
        this.refreshLayout = refreshLayout;
    }

    public void onDataLoaded(List<T> datas, int newCount) {
        dataSetter.setData(datas);
        // Only the refresh path stops the spinner on success; onMoreLoaded leaves its state as it
        // is.
        refreshLayout.setRefreshing(false);
    }

    public void onMoreLoaded(List<T> datas, int moreCount) {
        dataSetter.setData(datas);
    }

    /**
     * Errors only stop the spinner; showing any message is left to subclasses.
     */
    public void onDataError(String msg) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshed(List<T> items, int newItemCount) {
        onDataLoaded(items, newItemCount);
    }

    @Override
    public void onRefreshError(String error) {
        onDataError(error);
    }

    @Override
    public void onLoadedMore(List<T> items, int moreCount) {
        onMoreLoaded(items, moreCount);
    }

    @Override
    public void onLoadMoreError(String error) {
        onDataError(error);
    }

    @Override
    public void onNoMore() {
    }
}
