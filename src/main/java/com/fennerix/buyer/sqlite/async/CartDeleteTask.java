/*
 * Runs a delete by key on the cart DAL for CartDao.delete(String). It takes no callback and posts
 * nothing.
 */
package com.fennerix.buyer.sqlite.async;

class CartDeleteTask implements Runnable {
    final CartDao owner;
    final String key;

    CartDeleteTask(CartDao owner, String key)
    {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run()
    {
        owner.dal.delete(key);
    }
}
