package com.fennerix.buyer.sqlite.async;

/**
 * Background task that passes its key and range to the wrapped store's updateCounts; it posts no
 * result.
 */
class NeedOrderRangeTask implements Runnable
{
    final NeedOrderDao owner;
    final String key;
    final int start;
    final int end;

    NeedOrderRangeTask(NeedOrderDao owner, String key, int start, int end)
    {
        this.owner = owner;
        this.key = key;
        this.start = start;
        this.end = end;
    }


    @Override
    public void run()
    {
        owner.dal.updateCounts(key, start, end);
    }
}
