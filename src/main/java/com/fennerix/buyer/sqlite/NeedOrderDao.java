/*
 * Reads and writes rows of the needorder table through the tableOps builder inherited from
 * BaseDao, keyed by the id column. Each method resets the one shared builder, sets its own where
 * condition, then runs delete, update, insert or query against dbProvider's database. save is an
 * upsert by id, and saveAll runs it for every entry inside one transaction. Paged reads filter on
 * the current user's uid and page on uptime, twenty rows at a time, parsing each cursor row into a
 * NeedOrderInfo.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class NeedOrderDao extends BaseDao<NeedOrderInfo>
{

    public NeedOrderDao(Context context)
    {
        super(context);
        tableOps.setTable("needorder");
    }

    @Override
    public void delete(NeedOrderInfo t)
    {
        delete(t.getId());
    }

    @Override
    public void delete(String id)
    {
        tableOps.reset();
        tableOps.where("id=?", id);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(NeedOrderInfo entity)
    {
        ContentValues values = entity.writeValues();
        tableOps.reset();
        tableOps.where("id=?", entity.getId());
        tableOps.update(dbProvider.getWritableDatabase(), values);
    }

    public void updateState(String id, int state)
    {
        ContentValues values = new ContentValues();
        values.put("state", state);
        tableOps.reset().where("id=?", id);
        tableOps.update(dbProvider.getWritableDatabase(), values);
    }

    public void updateCounts(String id, int uptime, int messageCounts)
    {
        ContentValues values = new ContentValues();
        values.put("uptime", uptime);
        values.put("messagenum", messageCounts);
        tableOps.reset().where("id=?", id);
        tableOps.update(dbProvider.getWritableDatabase(), values);
    }

    /**
     * Writes uptime, messagenum and rmdnum in one update; incrementMessageCounts uses it to store
     * its recomputed totals.
     */
    public void updateCountsWithReminder(String id, int uptime, int messageCounts, int reminderCounts)
    {
        ContentValues values = new ContentValues();
        values.put("uptime", uptime);
        values.put("messagenum", messageCounts);
        values.put("rmdnum", reminderCounts);
        tableOps.reset().where("id=?", id);
        tableOps.update(dbProvider.getWritableDatabase(), values);
    }

    //add newMessages number after receive
    public void incrementMessageCounts(String id, int uptime, int num)
    {
        tableOps.reset();
        tableOps.where("id=?", id);
        // Reads the stored row, limited to one, so the new totals can be computed from its current
        // messagenum and rmdnum.
        Cursor cursor = tableOps.query(dbProvider.getWritableDatabase(), null, null, "1");
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                int counts = cursor.getInt(cursor.getColumnIndex("messagenum"));
                int rmd = cursor.getInt(cursor.getColumnIndex("rmdnum"));
                // Both counters grow by num. For example, a stored messagenum of 3 and rmdnum of 1
                // with num 2 become 5 and 3, and are written with the new uptime. If no row has
                // this id, nothing is written.
                counts += num;
                rmd+=num;
                updateCountsWithReminder(id, uptime, counts,rmd);
            }
            cursor.close();
        }
    }

    public void save(NeedOrderInfo entity)
    {
        ContentValues values = entity.writeValues();

        tableOps.reset();
        // The one id condition set here serves both the exists check and the update that follows,
        // so an existing row is overwritten and a missing one is inserted.
        tableOps.where("id=?", entity.getId());
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        if (tableOps.exists(db))
        {
            tableOps.update(db, values);
        }
        else
        {
            tableOps.insert(db, values);
        }

    }

    @Override
    public void saveAll(List<NeedOrderInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // Runs every save inside one transaction. endTransaction commits only because
        // setTransactionSuccessful has been called first.
        db.beginTransaction();
        for (NeedOrderInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public NeedOrderInfo getById(String id)
    {
        String clause = "id=?";
        String[] args = {id};
        // Returns null when no row has this id.
        return queryFirst(new String[]{clause}, args);
    }

    public NeedOrderInfo queryFirst(String[] clauses, String[] selectionArgs)
    {
        // Stays null when the cursor is null or empty. Otherwise only the first matching row is
        // parsed.
        NeedOrderInfo needOrderInfo = null;
        tableOps.reset();
        String selection = buildSelection(clauses);
        tableOps.where(selection, selectionArgs);
        Cursor cursor = tableOps.query(dbProvider.getReadableDatabase(), null, null);
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                needOrderInfo = new NeedOrderInfo();
                needOrderInfo.parseCussor(cursor);
            }
            cursor.close();
        }
        return needOrderInfo;
    }

    public List<NeedOrderInfo> queryList(String[] clauses, String[] selectionArgs, String orderBy, String limit)
    {
        // Stays null only if the query yields no cursor. An empty result gives an empty list.
        List<NeedOrderInfo> needOrderInfos = null;
        tableOps.reset();
        String selection = buildSelection(clauses);
        tableOps.where(selection, selectionArgs);
        Cursor cursor = tableOps.query(dbProvider.getReadableDatabase(), null, orderBy, limit);
        if (cursor != null)
        {
            needOrderInfos = new ArrayList<NeedOrderInfo>();
            while (cursor.moveToNext())
            {
                NeedOrderInfo needOrderInfo = new NeedOrderInfo();
                needOrderInfo.parseCussor(cursor);
                needOrderInfos.add(needOrderInfo);
            }
            cursor.close();
        }
        return needOrderInfos;
    }

    public List<NeedOrderInfo> getRecentOrders(int uptime)
    {
        // Arguments bind by position, so their order matches the clauses: uptime first, then the
        // current username as uid.
        String[] args = new String[]{Integer.toString(uptime), String.valueOf(MyApplication.getUsername())};

        // An uptime of 0 means there is no anchor, so uptime>0 sorted descending gives the 20
        // newest rows. An anchor such as 1500 gives the 20 rows just after it, oldest first.
        return queryList(new String[]{"uptime>?", "uid=?"}, args, (uptime == 0 ? "uptime desc" : "uptime asc"), "20");
    }

    public List<NeedOrderInfo> getOlderOrders(int uptime)
    {
        // With anchor 1500 this returns up to 20 rows with uptime below 1500, newest first. Anchor
        // 0 switches to uptime>0, which is the same newest page that getRecentOrders(0) returns.
        String selection = uptime == 0 ? "uptime>?" : "uptime<?";
        String[] args = new String[]{Integer.toString(uptime), String.valueOf(MyApplication.getUsername())};

        return queryList(new String[]{selection, "uid=?"}, args, "uptime desc", "20");
    }


}
