/*
 * Saves and loads chat contacts in the contact table of the shared app database, keyed by user
 * name. getContactList returns a new map keyed the same way, and ChatHelper caches that map.
 */
package com.fennerix.buyer.chatui.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.chatui.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人的本地存储
 */
public class ContactStore {

    static final String TABLE = "contact";

    private final ChatDatabaseHelper dbHelper;

    public ContactStore(Context context) {
        dbHelper = ChatDatabaseHelper.getInstance(context);
    }

    /**
     * Adds the users, replacing stored ones of the same name.
     */
    public void saveContactList(List<User> users) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // If anything in the loop throws, endTransaction runs without setTransactionSuccessful and
        // rolls back every row. A single commit also avoids one commit per row.
        db.beginTransaction();
        try {
            for (User user : users) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                values.put("nick", user.getNick());
                values.put("sortletter", user.getSortLetter());
                db.replace(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Map<String, User> getContactList() {
        Map<String, User> users = new HashMap<String, User>();
        // With no selection or order, every stored contact is read in the database's order, and
        // the HashMap then drops that order.
        Cursor cursor = dbHelper.getWritableDatabase().query(TABLE, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                user.setNick(cursor.getString(cursor.getColumnIndex("nick")));
                user.setSortLetter(cursor.getString(cursor.getColumnIndex("sortletter")));
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }
}
