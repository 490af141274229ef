/*
 * Carries the string given to HadSawSampleDao.delete(String) and passes it unchanged to the DAL's
 * delete when run. No result is posted.
 */
package com.fennerix.buyer.sqlite.async;

class HadSawSampleDeleteTask implements Runnable
{
    final HadSawSampleDao owner;
    final String key;

    HadSawSampleDeleteTask(HadSawSampleDao owner, String key)
    {
        this.owner = owner;
        this.key = key;
    }


    @Override
    public void run()
    {
        owner.hadSawDal.delete(key);
    }
}
