/*
 * Task behind AsyncDao.delete. run hands the stored object to the owner's remove, which the shown
 * subclasses forward to their DAL.
 */
package com.fennerix.buyer.sqlite.async;

class RemoveTask implements Runnable
{
    final AsyncDao owner;
    final Object arg;

    RemoveTask(AsyncDao owner, Object arg)
    {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run()
    {
        owner.remove(arg);
    }
}
