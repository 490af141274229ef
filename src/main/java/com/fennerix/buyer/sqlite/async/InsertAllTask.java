/*
 * Holds the DAO and list as raw types so one class serves every AsyncDao subclass. run hands the
 * list to insertAll.
 */
package com.fennerix.buyer.sqlite.async;

import java.util.List;

class InsertAllTask implements Runnable
{
    final AsyncDao owner;
    final List arg;

    InsertAllTask(AsyncDao owner, List arg)
    {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run()
    {
        owner.insertAll(arg);
    }
}
