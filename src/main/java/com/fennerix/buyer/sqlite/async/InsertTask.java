/*
 * Task queued by AsyncDao.save. run passes the stored Object to the owner's insert, so any DAO
 * type fits.
 */
package com.fennerix.buyer.sqlite.async;

class InsertTask implements Runnable
{
    final AsyncDao owner;
    final Object arg;

    InsertTask(AsyncDao owner, Object arg)
    {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run()
    {
        owner.insert(arg);
    }
}
