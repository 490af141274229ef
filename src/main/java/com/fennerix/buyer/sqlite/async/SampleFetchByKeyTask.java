/*
 * Passes the key string unchanged to the store's getBySampleIds and hands the returned list to
 * postResults for delivery through onResults.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.SampleInfo;

import java.util.List;

class SampleFetchByKeyTask implements Runnable
{
    final SampleDao owner;
    final String key;
    final ResultCallback callback;

    SampleFetchByKeyTask(SampleDao owner, String key, ResultCallback callback)
    {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<SampleInfo> list = owner.dal.getBySampleIds(key);
        owner.postResults(callback, list);
    }
}
