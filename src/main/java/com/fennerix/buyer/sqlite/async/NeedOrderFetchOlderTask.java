package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

/**
 * Loads through getOlderOrders for the given uptime and posts the list on the main thread.
 */
class NeedOrderFetchOlderTask implements Runnable
{
    final NeedOrderDao owner;
    /**
     * uptime is the boundary handed to getOlderOrders.
     */
    final int uptime;
    final ResultCallback callback;

    NeedOrderFetchOlderTask(NeedOrderDao owner, int uptime, ResultCallback callback)
    {
        this.owner = owner;
        this.uptime = uptime;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // The query runs on the thread that runs this task. Only postResults moves the list to the
        // main thread.
        List<NeedOrderInfo> list = owner.dal.getOlderOrders(uptime);
        owner.postResults(callback, list);
    }
}
