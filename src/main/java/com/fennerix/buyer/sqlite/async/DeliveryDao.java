/*
 * Connects a DeliveryDal to the AsyncDao task scheme. Writes from the base class land in insert,
 * insertAll, remove and update, which forward to the DAL. fetchAll and fetchOne queue read tasks
 * whose output comes back through onResults and onResult respectively. updateByKey hands its two
 * ids straight to the DAL without a task.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.DeliveryInfo;

import java.util.List;

public class DeliveryDao extends AsyncDao<DeliveryInfo>{
    com.fennerix.buyer.sqlite.DeliveryDal dal;

    @Override
    public void insert(DeliveryInfo info) {
        insertInfo(info);
    }

    @Override
    public void remove(DeliveryInfo info) {
        this.deleteInfo(info);
    }

    @Override
    public void update(DeliveryInfo info) {
        this.updateInfo(info);
    }

    public DeliveryDao(Context context){
        dal = new com.fennerix.buyer.sqlite.DeliveryDal(context);
    }

    public void fetchAll(ResultCallback<DeliveryInfo> callback){
        MyApplication.runInBackground(new DeliveryFetchAllTask(this, callback));
    }

    /**
     * Delivers through onResult, not onResults, so the callback passed here must handle the
     * single-value method.
     */
    public void fetchOne(ResultCallback<DeliveryInfo> callback){
        MyApplication.runInBackground(new DeliveryFetchOneTask(this, callback));
    }

    // Runs synchronously on the calling thread
    public void updateByKey(String oldAid, String newAid){
        dal.updateByKey(oldAid, newAid);
    }

    public void insertInfo(DeliveryInfo value){
        dal.save(value);
    }

    @Override
    public void insertAll(List<DeliveryInfo> data) {
        dal.saveAll(data);
    }

    public void deleteInfo(DeliveryInfo value){
        dal.delete(value);
    }

    public void updateInfo(DeliveryInfo value){
        dal.update(value);
    }

}
