/*
 * Runs a delete on the sample store with the string given to SampleDao.delete(String). It posts no
 * result.
 */
package com.fennerix.buyer.sqlite.async;

class SampleDeleteTask implements Runnable
{
    final SampleDao owner;
    final String key;

    SampleDeleteTask(SampleDao owner, String key)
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
