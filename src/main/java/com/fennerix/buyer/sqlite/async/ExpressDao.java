/*
 * Runs ExpressDal.ExpressInfo rows through AsyncDao's background write tasks, which end in the
 * DAL's save, saveAll, delete and update. fetchAll queues ExpressFetchAllTask to read all rows
 * into onResults. updateByKey passes its old and new names straight to the DAL's updateByKey
 * without building a task.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.sqlite.ExpressDal;

import java.util.List;

public class ExpressDao extends AsyncDao<ExpressDal.ExpressInfo> {
    /**
     * Package-visible so ExpressFetchAllTask can read through it.
     */
    ExpressDal dal;

    @Override
    public void insert(ExpressDal.ExpressInfo info) {
        insertInfo(info);
    }

    @Override
    public void remove(ExpressDal.ExpressInfo info) {
        this.deleteInfo(info);
    }

    @Override
    public void update(ExpressDal.ExpressInfo info) {
        this.updateInfo(info);
    }

    public ExpressDao(Context context){
        dal = new ExpressDal(context);
    }

    public void fetchAll(ResultCallback<ExpressDal.ExpressInfo> callback){
        MyApplication.runInBackground(new ExpressFetchAllTask(this, callback));
    }

    // Runs synchronously on the calling thread
    public void updateByKey(String oldName, String newName){
        dal.updateByKey(oldName, newName);
    }

    @Override
    public void insertAll(List<ExpressDal.ExpressInfo> data) {
        dal.saveAll(data);
    }

    public void insertInfo(ExpressDal.ExpressInfo value){
        dal.save(value);
    }

    public void deleteInfo(ExpressDal.ExpressInfo value){
        dal.delete(value);
    }

    public void updateInfo(ExpressDal.ExpressInfo value){
        dal.update(value);
    }

}
