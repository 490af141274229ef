/*
 * Looks up one need order through the store's getById and passes it to postResult. The callback's
 * onResult then receives whatever getById returned.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.NeedOrderInfo;

class NeedOrderFetchByKeyTask implements Runnable
{
    final NeedOrderDao owner;
    final String key;
    final ResultCallback callback;

    NeedOrderFetchByKeyTask(NeedOrderDao owner, String key, ResultCallback callback)
    {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        NeedOrderInfo order = owner.dal.getById(key);
        owner.postResult(callback, order);
    }
}
