package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.SampleInfo;

import java.util.List;

/**
 * Loads the samples in the given state through getByState and posts the list on the main thread.
 */
class SampleFetchByStateTask implements Runnable
{
    final SampleDao owner;
    /**
     * state selects which samples getByState returns.
     */
    final int state;
    final ResultCallback callback;

    SampleFetchByStateTask(SampleDao owner, int state, ResultCallback callback)
    {
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }


    @Override
    public void run()
    {
        // The list goes to postResults as is, without a null check.
        List<SampleInfo> list = owner.dal.getByState(state);
        // The callback receives the list on the main thread through postResults, not on this
        // worker thread.
        owner.postResults(callback, list);
    }
}
