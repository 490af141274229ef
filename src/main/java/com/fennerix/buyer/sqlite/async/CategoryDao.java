/*
 * Adapts a CategoryDal to AsyncDao. The write hooks forward each call straight to the DAL and do
 * their work on whichever thread calls them. The inherited save, saveAll, addOrUpdate and delete
 * reach them through MyApplication.runInBackground. fetchAll is the one read; it queues
 * CategoryFetchAllTask, which goes through the package-visible dal field.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.CategoryInfo;

import java.util.List;

public class CategoryDao extends AsyncDao<CategoryInfo> {
    com.fennerix.buyer.sqlite.CategoryDal dal;

    @Override
    public void insert(CategoryInfo info) {
        insertInfo(info);
    }

    @Override
    public void remove(CategoryInfo info) {
        this.deleteInfo(info);
    }

    @Override
    public void update(CategoryInfo info) {
        this.updateInfo(info);
    }

    public CategoryDao(Context context){
        dal = new com.fennerix.buyer.sqlite.CategoryDal(context);
    }

    @Override
    public void insertAll(List<CategoryInfo> data) {
        dal.saveAll(data);
    }

    /**
     * Public, so a direct call writes on the caller's thread, whereas save reaches it through
     * InsertTask.
     */
    public void  insertInfo(CategoryInfo value){
        dal.save(value);
    }

    public void deleteInfo(CategoryInfo value){
        dal.delete(value);
    }

    public void updateInfo(CategoryInfo value){
        dal.update(value);
    }

    public void  fetchAll(ResultCallback<CategoryInfo> callback){
        MyApplication.runInBackground(new CategoryFetchAllTask(this, callback));
    }


}
