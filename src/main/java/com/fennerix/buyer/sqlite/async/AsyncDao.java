/*
 * Lets entity DAOs run writes away from the caller. save, saveAll, addOrUpdate and delete each
 * wrap the argument in a task and give it to MyApplication.runInBackground. That task then calls
 * the subclass's insert, insertAll, update or remove. addOrUpdate goes through update, never
 * insert.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.MyApplication;

import java.util.List;

public abstract class AsyncDao<T>
{
    public abstract void insert(T info);

    public abstract void insertAll(List<T> data);

    public abstract void remove(T info);

    public abstract void update(T info);

    public void addOrUpdate(T info)
    {
        MyApplication.runInBackground(new UpdateTask(this, info));
    }

    public void save(T info)
    {
        MyApplication.runInBackground(new InsertTask(this, info));
    }

    public void saveAll(List<T> data)
    {
        MyApplication.runInBackground(new InsertAllTask(this, data));
    }

    public void delete(T info)
    {
        MyApplication.runInBackground(new RemoveTask(this, info));
    }

    /**
     * Fetch tasks call these after reading, so the callback runs through
     * MyApplication.runOnMainThread rather than on the thread that did the read.
     */
    public void postResult(final ResultCallback<T> callback, final T value)
    {
        MyApplication.runOnMainThread(new NotifyResultTask(this, callback, value));
    }

    public void postResults(final ResultCallback<T> callback, final List<T> values)
    {
        MyApplication.runOnMainThread(new NotifyResultsTask(this, callback, values));
    }

}
