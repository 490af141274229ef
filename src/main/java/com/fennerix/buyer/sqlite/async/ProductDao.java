/*
 * Adapts the sqlite ProductDao to AsyncDao. The write hooks forward to that store, and the
 * inherited tasks reach them through MyApplication.runInBackground. fetchByKey is the one read: it
 * queues ProductFetchByKeyTask, which uses the package-visible dal field and posts a single
 * product back.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.ProductInfo;

import java.util.List;

public class ProductDao extends AsyncDao<ProductInfo>{
    com.fennerix.buyer.sqlite.ProductDao dal;

    @Override
    public void insert(ProductInfo info) {
        insertInfo(info);
    }

    @Override
    public void remove(ProductInfo info) {
        this.deleteInfo(info);
    }

    @Override
    public void update(ProductInfo info) {
        this.updateInfo(info);
    }

    public ProductDao(Context context){
        dal = new com.fennerix.buyer.sqlite.ProductDao(context);
    }

    /**
     * The key goes to the store's getById, and the product found reaches onResult, not onResults.
     */
    public void fetchByKey(final String key, final ResultCallback<ProductInfo> callback){
        MyApplication.runInBackground(new ProductFetchByKeyTask(this, key, callback));
    }

    @Override
    public void insertAll(List<ProductInfo> data) {
        dal.saveAll(data);
    }

    public void insertInfo(ProductInfo value){
        dal.save(value);
    }

    public void deleteInfo(ProductInfo value){
        dal.delete(value);
    }

    public void updateInfo(ProductInfo value){
        dal.update(value);
    }
}
