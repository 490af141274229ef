/*
 * Adapts the sqlite SampleDao to AsyncDao. Write hooks forward to it, and the inherited tasks
 * reach them in the background. fetchByState, fetchByKey and delete(String) queue sample-specific
 * tasks through the package-visible dal field. Both fetches deliver lists through onResults.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.SampleInfo;

import java.util.List;

public class SampleDao extends AsyncDao<SampleInfo>
{
    com.fennerix.buyer.sqlite.SampleDao dal;

    @Override
    public void insert(SampleInfo info)
    {
        insertInfo(info);
    }

    @Override
    public void remove(SampleInfo info)
    {
        this.deleteInfo(info);
    }

    @Override
    public void update(SampleInfo info)
    {
        this.updateInfo(info);
    }

    public SampleDao(Context context)
    {
        dal = new com.fennerix.buyer.sqlite.SampleDao(context);
    }

    /**
     * Takes the callback before the state, the reverse of SampleFetchByStateTask's constructor,
     * which takes the state first. The arguments are swapped back here.
     */
    public void fetchByState(ResultCallback<SampleInfo> callback, int sampleState)
    {
        MyApplication.runInBackground(new SampleFetchByStateTask(this, sampleState, callback));
    }

    /**
     * Passes the key to the store's getBySampleIds, so a list reaches onResults even when the
     * lookup is by a single key.
     */
    public void fetchByKey(String key, ResultCallback<SampleInfo> callback)
    {
        MyApplication.runInBackground(new SampleFetchByKeyTask(this, key, callback));
    }

    /**
     * Overloads the inherited delete(SampleInfo). A String deletes through SampleDeleteTask
     * instead of RemoveTask.
     */
    public void delete(String id)
    {
        MyApplication.runInBackground(new SampleDeleteTask(this, id));
    }


    @Override
    public void insertAll(List<SampleInfo> data)
    {
        dal.saveAll(data);
    }

    public void insertInfo(SampleInfo value)
    {
        dal.save(value);
    }

    public void deleteInfo(SampleInfo value)
    {
        dal.delete(value);
    }

    public void updateInfo(SampleInfo value)
    {
        dal.update(value);
    }
}
