package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

/**
 * Loads orders through getRecentOrders for the given id and posts the list to the callback on the
 * main thread.
 */
class NeedOrderFetchByIdTask implements Runnable
{
    final NeedOrderDao owner;
    final int id;
    final ResultCallback callback;

    NeedOrderFetchByIdTask(NeedOrderDao owner, int id, ResultCallback callback)
    {
        this.owner = owner;
        this.id = id;
        this.callback = callback;
    }


    @Override
    public void run()
    {
        List<NeedOrderInfo> list = owner.dal.getRecentOrders(id);
        owner.postResults(callback, list);
    }
}
