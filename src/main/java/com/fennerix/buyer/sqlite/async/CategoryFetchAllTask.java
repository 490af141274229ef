/*
 * Reads all category rows from CategoryDao's DAL and passes the list to postResults, so the
 * callback gets it through onResults. Nothing is delivered when the callback is null.
 */
package com.fennerix.buyer.sqlite.async;

import com.fennerix.buyer.entity.CategoryInfo;

import java.util.List;

class CategoryFetchAllTask implements Runnable{
    final CategoryDao owner;
    final ResultCallback callback;

    CategoryFetchAllTask(CategoryDao owner, ResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<CategoryInfo> items = owner.dal.getAll();
        owner.postResults(callback, items);
    }
}
