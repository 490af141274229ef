/*
 * Calls the store's updateState with the key and status captured when NeedOrderDao.updateStatus
 * queued it. It has no callback and posts nothing.
 */
package com.fennerix.buyer.sqlite.async;

class NeedOrderUpdateStatusTask implements Runnable
{
    final NeedOrderDao owner;
    final String key;
    final int status;

    NeedOrderUpdateStatusTask(NeedOrderDao owner, String key, int status)
    {
        this.owner = owner;
        this.key = key;
        this.status = status;
    }


    @Override
    public void run()
    {
        owner.dal.updateState(key, status);
    }
}
