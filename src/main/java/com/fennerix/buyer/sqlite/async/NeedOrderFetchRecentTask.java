package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

/**
 * Loads orders through getRecentOrders for the given uptime and posts the list to the callback on the
 * main thread.
 */
class NeedOrderFetchRecentTask implements Runnable
{
    final NeedOrderDao owner;
    /**
     * uptime is the boundary handed to getRecentOrders.
     */
    final int uptime;
    final ResultCallback callback;

    NeedOrderFetchRecentTask(NeedOrderDao owner, int uptime, ResultCallback callback)
    {
        this.owner = owner;
        this.uptime = uptime;
        this.callback = callback;
    }


    @Override
    public void run()
    {
        // The query runs on the thread executing this task. The callback gets the list through
        // postResults.
        List<NeedOrderInfo> list = owner.dal.getRecentOrders(uptime);
        owner.postResults(callback, list);
    }
}
