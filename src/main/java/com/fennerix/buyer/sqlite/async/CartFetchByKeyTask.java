/*
 * Looks up cart rows for one key through the DAL's getByKey. Because that returns a list, the
 * result reaches onResults rather than onResult, even when a single row matches.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.CartInfo;

import java.util.List;

class CartFetchByKeyTask implements Runnable {
    final CartDao owner;
    final String key;
    final ResultCallback callback;

    CartFetchByKeyTask(CartDao owner, String key, ResultCallback callback)
    {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<CartInfo> products = owner.dal.getByKey(key);
        owner.postResults(callback, products);
    }
}
