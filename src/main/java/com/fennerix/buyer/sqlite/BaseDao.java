/*
 * Gives the table DAOs a shared base: each instance gets its own TableOps builder and the
 * process-wide ChatDatabaseHelper, plus helpers for building IN lists. A write or query runs in
 * two steps on TableOps. First, reset() or where() sets the clause; then delete, update, insert,
 * exists or query runs. The clause stays set until the next reset() or where().
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;

import java.util.List;

/**
 * Base of the synchronous stores: a per-instance table builder over the app database.
 */
public abstract class BaseDao<T>
{
    protected TableOps tableOps;
    protected ChatDatabaseHelper dbProvider;

    public BaseDao(Context context)
    {
        tableOps = new TableOps();
        dbProvider = ChatDatabaseHelper.getInstance(context);
    }

    public abstract void delete(T t);

    public abstract void delete(String id);

    public abstract void saveAll(List<T> list);

    public List<T> queryBySql(String sql, String[] selectionArgs)
    {
        // The base has no row mapping and returns null; CartDal overrides it.
        return null;
    }

    /**
     * Joins the clauses with " and "; the caller passes the args in the same order.
     */
    protected String buildSelection(String[] clauses)
    {
        return TextUtils.join(" and ", clauses);
    }

    protected static String[] splitIds(String ids)
    {
        // ids must not be null. split drops trailing empty parts, so "3, 5," gives ["3","5"] after
        // trimming, while an inner ",," keeps an empty id.
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++)
        {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    protected static String placeholders(int count)
    {
        // Gives one "?" per value for an IN list, e.g. count 3 gives "?,?,?" and count 0 gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
        {
            if (i > 0)
            {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * One table and the where clause of the next call; reset() clears the clause, not the table.
     */
    public static class TableOps
    {
        private String table;
        private String selection;
        private String[] selectionArgs;

        public void setTable(String table)
        {
            this.table = table;
        }

        public TableOps reset()
        {
            selection = null;
            selectionArgs = null;
            return this;
        }

        public TableOps where(String selection, String... args)
        {
            this.selection = selection;
            this.selectionArgs = args;
            return this;
        }

        public int delete(SQLiteDatabase db)
        {
            return db.delete(table, selection, selectionArgs);
        }

        public int update(SQLiteDatabase db, ContentValues values)
        {
            return db.update(table, values, selection, selectionArgs);
        }

        /**
         * Insert ignores the where clause; it only needs the table.
         */
        public long insert(SQLiteDatabase db, ContentValues values)
        {
            return db.insert(table, null, values);
        }

        public boolean exists(SQLiteDatabase db)
        {
            // Fetches at most one row, so checking for a match reads no more than that row.
            Cursor cursor = query(db, null, null, "1");
            boolean exists = cursor.moveToFirst();
            cursor.close();
            return exists;
        }

        public Cursor query(SQLiteDatabase db, String[] columns, String orderBy)
        {
            return query(db, columns, orderBy, null);
        }

        public Cursor query(SQLiteDatabase db, String[] columns, String orderBy, String limit)
        {
            return db.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
        }
    }
}
