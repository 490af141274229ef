package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

/**
 * Despite its name, loads through getOlderOrders for the given id and posts the list on the main
 * thread.
 */
class NeedOrderFetchByStatusTask implements Runnable
{
    final NeedOrderDao owner;
    final int id;
    final ResultCallback callback;

    NeedOrderFetchByStatusTask(NeedOrderDao owner, int id, ResultCallback callback)
    {
        this.owner = owner;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<NeedOrderInfo> list = owner.dal.getOlderOrders(id);
        owner.postResults(callback, list);
    }
}
