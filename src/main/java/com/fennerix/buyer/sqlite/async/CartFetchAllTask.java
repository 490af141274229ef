/*
 * Reads all cart rows from the owner's DAL and passes the list to postResults, which delivers it
 * to onResults. With a null callback the list is dropped.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.CartInfo;

import java.util.List;

class CartFetchAllTask implements Runnable {
    final CartDao owner;
    final ResultCallback callback;

    CartFetchAllTask(CartDao owner, ResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<CartInfo> products = owner.dal.getAll();
        owner.postResults(callback, products);
    }
}
