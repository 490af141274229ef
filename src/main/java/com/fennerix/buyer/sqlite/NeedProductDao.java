/*
 * Maps NeedProductInfo objects to the needproduct table, where a row is identified by the pair of
 * needid and productid rather than by a single id. delete and update match on that pair through
 * the shared tableOps builder. save inserts only when the pair is not already stored, so it never
 * changes an existing row.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.NeedProductInfo;

import java.util.List;

public class NeedProductDao extends BaseDao<NeedProductInfo>
{

    public NeedProductDao(Context context)
    {
        super(context);
        tableOps.setTable("needproduct");
    }

    @Override
    public void delete(NeedProductInfo t)
    {
        tableOps.reset();
        tableOps.where(" needid=? and productid=? ", t.getNeedid(), t.getProductid());
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    @Override
    public void delete(String id)
    {

    }


    public void update(NeedProductInfo entity)
    {
        ContentValues values = entity.writeValues();


        tableOps.reset();
        tableOps.where(" needid=? and productid=? ", entity.getNeedid(), entity.getProductid());
        tableOps.update(dbProvider.getWritableDatabase(), values);

    }

    public void insert(NeedProductInfo entity)
    {
        ContentValues values = entity.writeValues();
        tableOps.insert(dbProvider.getWritableDatabase(), values);

    }

    public void save(NeedProductInfo entity)
    {

        tableOps.reset();
        tableOps.where("needid=? and productid=? ", entity.getNeedid(), entity.getProductid());
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // An existing pair is left as it is; a caller that needs new values stored must call
        // update.
        if (!tableOps.exists(db))
        {
            insert(entity);
        }

    }

    @Override
    public void saveAll(List<NeedProductInfo> list)
    {
    }


}
