/*
 * Reads all delivery rows from DeliveryDao's DAL and hands the list to postResults, so it arrives
 * at onResults. A null callback means the list is not delivered.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.DeliveryInfo;

import java.util.List;

class DeliveryFetchAllTask implements Runnable{
    final DeliveryDao owner;
    final ResultCallback callback;

    DeliveryFetchAllTask(DeliveryDao owner, ResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<DeliveryInfo> items = owner.dal.getAll();
        owner.postResults(callback, items);
    }
}
