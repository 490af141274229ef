package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.DeliveryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the "delivery" table, keyed by aid; type 1 marks the default address.
 */
public class DeliveryDal extends BaseDao<DeliveryInfo>
{

    public DeliveryDal(Context context)
    {
        super(context);
        tableOps.setTable("delivery");
    }

    @Override
    public void delete(DeliveryInfo t)
    {
        // aid is the key for every write in this class.
        delete(t.getAid());
    }

    @Override
    public void delete(String aid)
    {
        tableOps.reset().where("aid=?", aid);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(DeliveryInfo entity)
    {
        tableOps.reset().where("aid=?", entity.getAid());
        tableOps.update(dbProvider.getWritableDatabase(), entity.writeValues());
    }

    /**
     * Inserts the address, or updates the stored one with its aid. An edited address comes back
     * without its default mark, so an update keeps the stored type (updateByKey moves it).
     */
    public void save(DeliveryInfo entity)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        tableOps.reset().where("aid=?", entity.getAid());
        if (tableOps.exists(db))
        {
            ContentValues values = entity.writeValues();
            // Only the stored row's type is kept. Every other column is overwritten from the
            // entity.
            values.remove("type");
            tableOps.update(db, values);
        }
        else
        {
            // A new address is inserted with the type it carries, so it can arrive already marked
            // as default.
            tableOps.insert(db, entity.writeValues());
        }
    }

    @Override
    public void saveAll(List<DeliveryInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // setTransactionSuccessful is reached only after every address is saved, so they commit
        // together.
        db.beginTransaction();
        for (DeliveryInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Moves the default flag from oldAid (may be null) to newAid.
     */
    public void updateByKey(String oldAid, String newAid)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        ContentValues values = new ContentValues();
        // A null oldAid means no address is marked yet, so there is nothing to clear.
        if (oldAid != null)
        {
            // The old mark is cleared before the new one is set, so when oldAid equals newAid that
            // address ends up marked.
            values.put("type", 0);
            tableOps.reset().where("aid=?", oldAid);
            tableOps.update(db, values);
        }
        // The same values object is reused. put replaces the 0 with 1.
        values.put("type", 1);
        tableOps.reset().where("aid=?", newAid);
        tableOps.update(db, values);
    }

    public List<DeliveryInfo> getAll()
    {
        tableOps.reset();
        // The most recent uptime comes first.
        return readAll(tableOps.query(dbProvider.getReadableDatabase(), null, "uptime desc"));
    }

    /**
     * The default address, or null when none is marked.
     */
    public DeliveryInfo getOne()
    {
        tableOps.reset().where("type=?", "1");
        // At most one row is read. If several rows carry type 1, no ordering picks among them.
        List<DeliveryInfo> list = readAll(tableOps.query(dbProvider.getReadableDatabase(), null, null, "1"));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The cursor is closed here, so callers must not use it afterwards.
     */
    private List<DeliveryInfo> readAll(Cursor cursor)
    {
        List<DeliveryInfo> list = new ArrayList<>();
        while (cursor.moveToNext())
        {
            DeliveryInfo info = new DeliveryInfo();
            info.parseCussor(cursor);
            list.add(info);
        }
        cursor.close();
        return list;
    }
}
