/*
 * When run, delivers one fetched value to onResult. postResult schedules it through
 * MyApplication.runOnMainThread, and a null callback makes it skip delivery.
 */
package com.fennerix.buyer.sqlite.async;

class NotifyResultTask implements Runnable
{
    final AsyncDao owner;
    final ResultCallback callback;
    final Object value;

    NotifyResultTask(AsyncDao owner, ResultCallback callback, Object value)
    {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run()
    {
        if (callback != null)
            callback.onResult(value);
    }

}
