/*
 * When run, delivers a fetched list to onResults. postResults schedules it through
 * MyApplication.runOnMainThread, and a null callback makes it skip delivery entirely.
 */
package com.fennerix.buyer.sqlite.async;

import java.util.List;

class NotifyResultsTask implements Runnable
{
    final AsyncDao owner;
    final ResultCallback callback;
    final List values;

    NotifyResultsTask(AsyncDao owner, ResultCallback callback, List values)
    {
        this.owner = owner;
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void run()
    {
        if (callback != null)
            callback.onResults(values);
    }
}
