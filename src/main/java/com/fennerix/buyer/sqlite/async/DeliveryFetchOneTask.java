/*
 * Reads the one delivery row getOne returns and passes it to postResult, which calls onResult. The
 * value is forwarded as it is, including null.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.DeliveryInfo;

class DeliveryFetchOneTask implements Runnable{
    final DeliveryDao owner;
    final ResultCallback callback;

    DeliveryFetchOneTask(DeliveryDao owner, ResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        DeliveryInfo item = owner.dal.getOne();
        owner.postResult(callback, item);
    }
}
