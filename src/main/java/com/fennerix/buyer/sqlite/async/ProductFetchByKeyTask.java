/*
 * Reads one product through the store's getById and passes it to postResult, so the callback's
 * onResult receives the value unchanged, including null.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.ProductInfo;

class ProductFetchByKeyTask implements Runnable
{
    final ProductDao owner;
    final String key;
    final ResultCallback callback;

    ProductFetchByKeyTask(ProductDao owner, String key, ResultCallback callback)
    {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ProductInfo product = owner.dal.getById(key);
        owner.postResult(callback, product);
    }
}
