package com.fennerix.buyer.sqlite.async;

/**
 * Passes key and range to incrementMessageCounts in the background; no result is posted.
 */
class NeedOrderUpdateRangeTask implements Runnable
{
    final NeedOrderDao owner;
    final String key;
    final int start;
    final int end;

    NeedOrderUpdateRangeTask(NeedOrderDao owner, String key, int start, int end)
    {
        this.owner = owner;
        this.key = key;
        this.start = start;
        this.end = end;
    }


    @Override
    public void run()
    {
        owner.dal.incrementMessageCounts(key, start, end);
    }
}
