/*
 * Reads all ExpressDal.ExpressInfo rows from the owner's DAL and passes the list to postResults
 * for delivery through onResults. A null callback means nothing is delivered.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.sqlite.ExpressDal;

import java.util.List;

class ExpressFetchAllTask implements Runnable{
    final ExpressDao owner;
    final ResultCallback callback;

    ExpressFetchAllTask(ExpressDao owner, ResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<ExpressDal.ExpressInfo> items = owner.dal.getAll();
        owner.postResults(callback, items);
    }
}
