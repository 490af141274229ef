/*
 * Stores categories in the "category" table keyed by id, saving by update-or-insert and reading
 * all rows in id order. saveAll runs the saves inside one transaction.
 */
package com.fennerix.buyer.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the "category" table, keyed by the category id.
 */
public class CategoryDal extends BaseDao<CategoryInfo>
{

    public CategoryDal(Context context)
    {
        super(context);
        tableOps.setTable("category");
    }

    @Override
    public void delete(CategoryInfo t)
    {
        delete(String.valueOf(t.getId()));
    }

    @Override
    public void delete(String id)
    {
        tableOps.reset().where("id=?", id);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(CategoryInfo entity)
    {
        tableOps.reset().where("id=?", String.valueOf(entity.getId()));
        tableOps.update(dbProvider.getWritableDatabase(), entity.writeValues());
    }

    public void save(CategoryInfo entity)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        tableOps.reset().where("id=?", String.valueOf(entity.getId()));
        // E.g. a category with id 4 that is already stored is updated in place, and otherwise a
        // new row is inserted, so saving twice never duplicates it.
        if (tableOps.exists(db))
        {
            tableOps.update(db, entity.writeValues());
        }
        else
        {
            tableOps.insert(db, entity.writeValues());
        }
    }

    @Override
    public void saveAll(List<CategoryInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        db.beginTransaction();
        // Without the transaction, each save would commit on its own.
        for (CategoryInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public List<CategoryInfo> getAll()
    {
        List<CategoryInfo> categories = new ArrayList<>();
        // The clause is cleared first; otherwise the where left by an earlier delete or save would
        // filter this list to one id.
        tableOps.reset();
        // Rows come back ordered by id ascending, with all columns.
        Cursor cursor = tableOps.query(dbProvider.getReadableDatabase(), null, "id");
        while (cursor.moveToNext())
        {
            CategoryInfo info = new CategoryInfo();
            info.parseCussor(cursor);
            categories.add(info);
        }
        cursor.close();
        return categories;
    }
}
