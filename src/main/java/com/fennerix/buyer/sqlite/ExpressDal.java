/*
 * Stores courier entries, each a name and an int type, in the express table through the tableOps
 * helper inherited from BaseDao. Each method resets tableOps, sets a name=? condition, then runs a
 * delete, update, exists check or insert against a database from dbProvider. The name acts as the
 * key, so save overwrites a matching row or adds a new one, and saveAll runs save for each entry
 * inside one transaction.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the "express" table of courier names; type 1 marks the selected courier.
 */
public class ExpressDal extends BaseDao<ExpressDal.ExpressInfo>
{

    /**
     * One row of the express table; it is Serializable, so it can be put in a Bundle or an Intent
     * extra.
     */
    public static class ExpressInfo implements Serializable
    {
        private String name;
        private int type;

        public ExpressInfo(String name, int type)
        {
            this.name = name;
            this.type = type;
        }

        public String getName()
        {
            return name;
        }

        public int getType()
        {
            return type;
        }
    }

    public ExpressDal(Context context)
    {
        super(context);
        // Every statement this DAO builds runs against this table name.
        tableOps.setTable("express");
    }

    /**
     * Maps an entry onto the name and type columns; update, save and saveAll all write these
     * values.
     */
    private static ContentValues writeValues(ExpressInfo info)
    {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("type", info.getType());
        return values;
    }

    @Override
    public void delete(ExpressInfo t)
    {
        // Deletes by name only and ignores the type, so any row with that name is removed.
        delete(t.getName());
    }

    @Override
    public void delete(String name)
    {
        // tableOps is one object shared by every method here, so each statement resets it before
        // setting its own condition.
        tableOps.reset().where("name=?", name);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(ExpressInfo entity)
    {
        tableOps.reset().where("name=?", entity.getName());
        tableOps.update(dbProvider.getWritableDatabase(), writeValues(entity));
    }

    public void save(ExpressInfo entity)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        tableOps.reset().where("name=?", entity.getName());
        // An existing row with this name gets the new type; otherwise a fresh row is inserted.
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
    public void saveAll(List<ExpressInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // All saves run between beginTransaction and endTransaction on the writable database, and
        // each save still does its own exists check first.
        db.beginTransaction();
        for (ExpressInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Moves the selected flag from the courier oldName to newName.
     */
    public void updateByKey(String oldName, String newName)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Clears the flag on the old courier first, then reuses the same values with type set to 1
        // for the new one; when oldName equals newName that courier ends up selected.
        values.put("type", 0);
        tableOps.reset().where("name=?", oldName);
        tableOps.update(db, values);
        values.put("type", 1);
        tableOps.reset().where("name=?", newName);
        tableOps.update(db, values);
    }

    public List<ExpressInfo> getAll()
    {
        List<ExpressInfo> list = new ArrayList<>();
        // Reset with no where call, so no name filter applies and the whole table is read.
        tableOps.reset();
        Cursor cursor = tableOps.query(dbProvider.getReadableDatabase(), null, "rowid");
        while (cursor.moveToNext())
        {
            // Column indexes are looked up by name for each row; an empty table gives an empty
            // list.
            list.add(new ExpressInfo(cursor.getString(cursor.getColumnIndex("name")), cursor.getInt(cursor.getColumnIndex("type"))));
        }
        // Closed once every row is read, before the list is returned.
        cursor.close();
        return list;
    }
}
