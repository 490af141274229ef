/*
 * Keeps total orders in the totalorder table through BaseDao's tableOps, matching rows on the id
 * column against the entity's soid. Column values come from the entity's own writeValues, so this
 * DAO handles only the key. save updates or inserts depending on whether that id exists, and
 * saveAll does this for a whole list inside one transaction.
 */
package com.fennerix.buyer.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.TotalOrderInfo;

import java.util.List;

/**
 * DAO for the "totalorder" table, keyed by the order id.
 */
public class TotalOrderDal extends BaseDao<TotalOrderInfo>
{

    public TotalOrderDal(Context context)
    {
        super(context);
        tableOps.setTable("totalorder");
    }

    @Override
    public void delete(TotalOrderInfo t)
    {
        // The soid is the value kept in the id column.
        delete(t.getSoid());
    }

    @Override
    public void delete(String id)
    {
        tableOps.reset().where("id=?", id);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(TotalOrderInfo entity)
    {
        tableOps.reset().where("id=?", entity.getSoid());
        tableOps.update(dbProvider.getWritableDatabase(), entity.writeValues());
    }

    public void save(TotalOrderInfo entity)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // The exists check and the write share this condition, making save an upsert by order id.
        tableOps.reset().where("id=?", entity.getSoid());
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
    public void saveAll(List<TotalOrderInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // The per-order saves run between beginTransaction and endTransaction.
        db.beginTransaction();
        for (TotalOrderInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
