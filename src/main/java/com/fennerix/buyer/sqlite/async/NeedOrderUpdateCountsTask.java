package com.fennerix.buyer.sqlite.async;

/**
 * Background task that passes its id, uptime and count to the wrapped store's updateCounts; it posts no
 * result.
 */
class NeedOrderUpdateCountsTask implements Runnable
{
    final NeedOrderDao owner;
    final String id;
    final int uptime;
    /**
     * messageCounts is passed to updateCounts unchanged.
     */
    final int messageCounts;

    NeedOrderUpdateCountsTask(NeedOrderDao owner, String id, int uptime, int messageCounts)
    {
        this.owner = owner;
        this.id = id;
        this.uptime = uptime;
        this.messageCounts = messageCounts;
    }


    @Override
    public void run()
    {
        // There is no callback, so completion of the write is not reported.
        owner.dal.updateCounts(id, uptime, messageCounts);
    }
}
