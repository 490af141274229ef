/*
 * Backs cart rows with a CartDal. The inherited write tasks land in insert, insertAll, remove and
 * update, which forward straight to the DAL. fetchAll, fetchByKey and delete(String) queue
 * cart-specific tasks. Those tasks read or delete through the dal field, and any list they read
 * goes back through postResults.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.CartInfo;

import java.util.List;

public class CartDao extends AsyncDao<CartInfo> {
    /**
     * Package-visible because CartDeleteTask, CartFetchAllTask and CartFetchByKeyTask call the DAL
     * through it.
     */
    com.fennerix.buyer.sqlite.CartDal dal;

    @Override
    public void insert(CartInfo info) {
        insertInfo(info);
    }

    @Override
    public void remove(CartInfo info) {
        this.deleteInfo(info);
    }

    @Override
    public void update(CartInfo info) {
        this.updateInfo(info);
    }

    public CartDao(Context context){
        dal = new com.fennerix.buyer.sqlite.CartDal(context);
    }

    public void fetchAll(ResultCallback<CartInfo> callback){
        MyApplication.runInBackground(new CartFetchAllTask(this, callback));
    }

    public void fetchByKey(String key, ResultCallback<CartInfo> callback){
        MyApplication.runInBackground(new CartFetchByKeyTask(this, key, callback));
    }

    /**
     * Overloads the inherited delete(CartInfo). A String deletes by id through CartDeleteTask
     * instead of RemoveTask.
     */
    public void delete(String id){
        MyApplication.runInBackground(new CartDeleteTask(this, id));
    }

    @Override
    public void insertAll(List<CartInfo> data) {
        dal.saveAll(data);
    }

    public void insertInfo(CartInfo value){
        dal.save(value);
    }

    public void deleteInfo(CartInfo value){
        dal.delete(value);
    }

    public void updateInfo(CartInfo value){
        dal.update(value);
    }


}
