/*
 * Keeps seen-sample records, each an id, suptime and sended value, in the hadsawsample table
 * through BaseDao's tableOps, using id as the key. save updates the row with a matching id or
 * inserts a new one, and saveAll runs those saves inside one transaction. Deletion takes either
 * one entity or a string holding several ids, which becomes an IN condition.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.HadSawSampleInfo;

import java.util.List;

/**
 * DAO for the "hadsawsample" table, keyed by the demand id.
 */
public class HadSawSampleDal extends BaseDao<HadSawSampleInfo>
{

    public HadSawSampleDal(Context context)
    {
        super(context);
        tableOps.setTable("hadsawsample");
    }

    private static ContentValues writeValues(HadSawSampleInfo info)
    {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("suptime", info.getSuptime());
        values.put("sended", info.getSended());
        return values;
    }

    @Override
    public void delete(HadSawSampleInfo t)
    {
        // A single id is passed as the id string, so the IN condition ends up with one argument.
        delete(t.getId());
    }

    // ids is a comma-separated list of demand ids
    @Override
    public void delete(String ids)
    {
        String[] idArray = splitIds(ids);
        // The split ids go in as where arguments rather than into the SQL text; only the
        // placeholder list is built into the condition.
        tableOps.reset().where("id IN (" + placeholders(idArray.length) + ")", idArray);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(HadSawSampleInfo entity)
    {
        tableOps.reset().where("id=?", entity.getId());
        tableOps.update(dbProvider.getWritableDatabase(), writeValues(entity));
    }

    public void save(HadSawSampleInfo entity)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        tableOps.reset().where("id=?", entity.getId());
        // The exists check and the write that follows share this id=? condition, so a second save
        // of the same id overwrites the row instead of adding one.
        if (tableOps.exists(db))
        {
            tableOps.update(db, writeValues(entity));
        }
        else
        {
            tableOps.insert(db, writeValues(entity));
        }
    }

    @Override
    public void saveAll(List<HadSawSampleInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // Every save in the list runs between beginTransaction and endTransaction on the writable
        // database.
        db.beginTransaction();
        for (HadSawSampleInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
