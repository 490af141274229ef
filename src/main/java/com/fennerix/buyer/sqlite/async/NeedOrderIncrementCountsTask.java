package com.fennerix.buyer.sqlite.async;

/**
 * Passes id, uptime and count to incrementMessageCounts in the background; no result is posted.
 */
class NeedOrderIncrementCountsTask implements Runnable
{
    final NeedOrderDao owner;
    final String id;
    final int uptime;
    /**
     * num is passed to incrementMessageCounts as the count.
     */
    final int num;

    NeedOrderIncrementCountsTask(NeedOrderDao owner, String id, int uptime, int num)
    {
        this.owner = owner;
        this.id = id;
        this.uptime = uptime;
        this.num = num;
    }


    @Override
    public void run()
    {
        // No callback is kept, so the caller cannot tell when the write finishes.
        owner.dal.incrementMessageCounts(id, uptime, num);
    }
}
