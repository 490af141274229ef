/*
 * Pairs HadSawSampleInfo rows with a HadSawSampleDal. The inherited update and delete tasks end in
 * update and remove, which forward to that DAL. delete(String) queues HadSawSampleDeleteTask,
 * which deletes through the package-visible hadSawDal using the given string.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.HadSawSampleInfo;

import java.util.List;

public class HadSawSampleDao extends AsyncDao<HadSawSampleInfo>
{
    /**
     * Package-visible because HadSawSampleDeleteTask calls delete on it directly.
     */
    com.fennerix.buyer.sqlite.HadSawSampleDal hadSawDal;
    private com.fennerix.buyer.sqlite.NeedOrderDao needOrderDal;
    private com.fennerix.buyer.sqlite.SampleDao sampleDal;
    private Context context;

    @Override
    public void insert(HadSawSampleInfo info)
    {
        insertInfo(info);
    }

    @Override
    public void remove(HadSawSampleInfo info)
    {
        this.deleteInfo(info);
    }

    @Override
    public void update(HadSawSampleInfo info)
    {
        this.updateInfo(info);
    }

    /**
     * Every store object here is built from the same Context passed in.
     */
    public HadSawSampleDao(Context context)
    {
        this.context = context;
        hadSawDal = new com.fennerix.buyer.sqlite.HadSawSampleDal(context);
        needOrderDal = new com.fennerix.buyer.sqlite.NeedOrderDao(context);
        sampleDal = new com.fennerix.buyer.sqlite.SampleDao(context);
    }

    @Override
    public void insertAll(List<HadSawSampleInfo> data)
    {
    }

    public void insertInfo(HadSawSampleInfo value)
    {
    }

    /**
     * Deletes by a comma-separated string of demand ids on a background thread through
     * HadSawSampleDeleteTask.
     */
    public void delete(String ids)
    {
        MyApplication.runInBackground(new HadSawSampleDeleteTask(this, ids));
    }

    /**
     * Reached from the inherited delete(HadSawSampleInfo) through RemoveTask, because remove
     * forwards here.
     */
    public void deleteInfo(HadSawSampleInfo value)
    {
        hadSawDal.delete(value);
    }

    public void updateInfo(HadSawSampleInfo value)
    {
        hadSawDal.update(value);
    }


}
