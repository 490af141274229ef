/*
 * Puts an asynchronous front on the sqlite-package NeedOrderDao, which shares this class's simple
 * name and so is written with its full package name. Besides the inherited write paths, each
 * public method packs its arguments into its own task and hands it to
 * MyApplication.runInBackground. Reads post back through the callback; updateStatus and the count
 * methods take no callback.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

public class NeedOrderDao extends AsyncDao<NeedOrderInfo>
{
    /**
     * Package-visible so the NeedOrder tasks can call getById, updateState and getOlderOrders on
     * the store.
     */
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

    /**
     * The key goes to the store's getById, and the single row found reaches the callback's
     * onResult rather than onResults.
     */
    public void fetchByKey(String key, ResultCallback<NeedOrderInfo> callback)
    {
        MyApplication.runInBackground(new NeedOrderFetchByKeyTask(this, key, callback));
    }

    /**
     * Queues NeedOrderUpdateStatusTask, which calls the store's updateState with this key and
     * status. There is no callback, so callers are not told when the write has finished.
     */
    public void updateStatus(String key, int status)
    {
        MyApplication.runInBackground(new NeedOrderUpdateStatusTask(this, key, status));
    }

    public void incrementMessageCounts(String id, int uptime, int num)
    {
        MyApplication.runInBackground(new NeedOrderIncrementCountsTask(this, id, uptime, num));
    }

    /**
     * Sets the uptime and message count through updateCounts on the store.
     */
    public void updateCounts(String id, int uptime, int messageCounts)
    {
        MyApplication.runInBackground(new NeedOrderUpdateCountsTask(this, id, uptime, messageCounts));
    }

    public void fetchRecent(int uptime, ResultCallback<NeedOrderInfo> callback)
    {
        MyApplication.runInBackground(new NeedOrderFetchRecentTask(this, uptime, callback));
    }

    /**
     * Results come from getOlderOrders and are delivered through onResults.
     */
    public void fetchOlder(int uptime, ResultCallback<NeedOrderInfo> callback)
    {
        MyApplication.runInBackground(new NeedOrderFetchOlderTask(this, uptime, callback));
    }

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
