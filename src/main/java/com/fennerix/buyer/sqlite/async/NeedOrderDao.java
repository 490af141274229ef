package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

/**
 * Async wrapper for need orders with status, range and id-based operations, all queued in the
 * background.
 */
public class NeedOrderDao extends AsyncDao<NeedOrderInfo>
{
    com.fennerix.buyer.sqlite.NeedOrderDao dal;

    @Override
    public void insert(NeedOrderInfo info)
    {
        insertInfo(info);
    }

    @Override
    public void remove(NeedOrderInfo info)
    {
        this.deleteInfo(info);
    }

    @Override
    public void update(NeedOrderInfo info)
    {
        this.updateInfo(info);
    }

    public NeedOrderDao(Context context)
    {
        this.dal = new com.fennerix.buyer.sqlite.NeedOrderDao(context);
    }

    public void fetchByKey(String key, ResultCallback<NeedOrderInfo> callback)
    {
        MyApplication.runInBackground(new NeedOrderFetchByKeyTask(this, key, callback));
    }

    public void updateStatus(String key, int status)
    {
        MyApplication.runInBackground(new NeedOrderUpdateStatusTask(this, key, status));
    }

    /**
     * Calls incrementMessageCounts on the store, not a plain update.
     */
    public void updateRange(String key, int start, int end)
    {
        MyApplication.runInBackground(new NeedOrderUpdateRangeTask(this, key, start, end));
    }

    /**
     * Despite the name, the task calls updateCounts on the store, not a delete.
     */
    public void deleteRange(String key, int start, int end)
    {
        MyApplication.runInBackground(new NeedOrderRangeTask(this, key, start, end));
    }

    /**
     * Results come from getRecentOrders and are delivered through onResults.
     */
    public void fetchById(int id, ResultCallback<NeedOrderInfo> callback)
    {
        MyApplication.runInBackground(new NeedOrderFetchByIdTask(this, id, callback));
    }

    /**
     * The int is passed to getOlderOrders and is not used as a status filter.
     */
    public void fetchByStatus(int id, ResultCallback<NeedOrderInfo> callback)
    {
        MyApplication.runInBackground(new NeedOrderFetchByStatusTask(this, id, callback));
    }

    /**
     * Synchronous on the caller's thread; saveAll queues the same work in the background.
     */
    @Override
    public void insertAll(List<NeedOrderInfo> data)
    {
        dal.saveAll(data);
    }

    public void insertInfo(NeedOrderInfo value)
    {
        dal.save(value);
    }

    public void deleteInfo(NeedOrderInfo value)
    {
        dal.delete(value);
    }

    public void updateInfo(NeedOrderInfo value)
    {
        dal.update(value);
    }
}
