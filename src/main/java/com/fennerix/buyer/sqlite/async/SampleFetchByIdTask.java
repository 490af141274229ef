package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.SampleInfo;

import java.util.List;

/**
 * The id field holds the sample state passed to fetchById, which is sent to getByState.
 */
class SampleFetchByIdTask implements Runnable
{
    final SampleDao owner;
    final int id;
    final ResultCallback callback;

    SampleFetchByIdTask(SampleDao owner, int id, ResultCallback callback)
    {
        this.owner = owner;
        this.id = id;
        this.callback = callback;
    }


    @Override
    public void run()
    {
        // The list goes to postResults as is, without a null check.
        List<SampleInfo> list = owner.dal.getByState(id);
        owner.postResults(callback, list);
    }
}
