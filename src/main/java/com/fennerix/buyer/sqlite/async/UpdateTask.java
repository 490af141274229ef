/*
 * Task queued by AsyncDao.addOrUpdate. run passes the stored object to the owner's update, never
 * to insert.
 */
package com.fennerix.buyer.sqlite.async;

class UpdateTask implements Runnable
{
    final AsyncDao owner;
    final Object arg;

    UpdateTask(AsyncDao owner, Object arg)
    {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run()
    {
        owner.update(arg);
    }
}
