/*
 * Opens the single SQLite file buyer.db through one process-wide helper. When the file is first
 * created, it runs each statement in CREATE_TABLES to make the product, order, cart, sample,
 * delivery, contact and other tables. getInstance keeps only the application context, so the
 * helper never holds an activity. onCreate runs only when the file does not exist yet, so edits to
 * CREATE_TABLES reach only new installs while onUpgrade stays empty.
 */
package com.fennerix.buyer.chatui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: the local stores and the chat tables.
 */
public class ChatDatabaseHelper extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "buyer.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Run in this order by onCreate; a store's table goes here.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE product (id TEXT PRIMARY KEY, name TEXT, type TEXT, pics TEXT, measure TEXT, composition TEXT, yarn TEXT, weight TEXT, width TEXT, info TEXT, uptime INTEGER, mprice REAL, mweight REAL, mincut REAL, colpicurl TEXT, send INTEGER, uid TEXT, nicname TEXT, color TEXT)",
            "CREATE TABLE needorder (id TEXT PRIMARY KEY, uid TEXT, state INTEGER, ctime INTEGER, uptime INTEGER, type TEXT, num INTEGER, composition TEXT, weight TEXT, picurl TEXT, info TEXT, audiourl TEXT, messagenum INTEGER DEFAULT 0, rmdnum INTEGER DEFAULT 0)",
            "CREATE TABLE needproduct (needid TEXT, productid TEXT, state INTEGER, PRIMARY KEY (needid, productid))",
            "CREATE TABLE sample (sampleid INTEGER PRIMARY KEY AUTOINCREMENT, needid TEXT, productid TEXT, uid TEXT, state INTEGER)",
            "CREATE TABLE orderproduct (orderid TEXT, productid TEXT, color TEXT, name TEXT, picurl TEXT, measure TEXT, price REAL, cnum INTEGER, PRIMARY KEY (orderid, productid, color))",
            "CREATE TABLE cart (cartid INTEGER PRIMARY KEY AUTOINCREMENT, productid TEXT, needid TEXT, colorno TEXT, num INTEGER, price REAL, unit TEXT)",
            "CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT, icon TEXT)",
            "CREATE TABLE delivery (aid TEXT PRIMARY KEY, name TEXT, telnum TEXT, province TEXT, city TEXT, street TEXT, addr TEXT, zip TEXT, type INTEGER, uptime INTEGER)",
            "CREATE TABLE express (name TEXT PRIMARY KEY, type INTEGER)",
            "CREATE TABLE totalorder (id TEXT PRIMARY KEY, state INTEGER, ctime INTEGER, total REAL, uptime INTEGER, delivery TEXT, delivery_num TEXT, telnum TEXT, name TEXT, address TEXT, uid TEXT)",
            "CREATE TABLE hadsawsample (id TEXT PRIMARY KEY, suptime INTEGER, sended INTEGER)",
            "CREATE TABLE invitemessage (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, reason TEXT, time INTEGER)",
            "CREATE TABLE contact (username TEXT PRIMARY KEY, nick TEXT, sortletter TEXT)",
    };

    private static ChatDatabaseHelper instance;

    private ChatDatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so that two threads asking at once cannot create two helpers. Once the instance
     * exists, any context passed later is ignored.
     */
    public static synchronized ChatDatabaseHelper getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ChatDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        for (String sql : CREATE_TABLES)
        {
            // Runs inside the transaction that SQLiteOpenHelper opens for onCreate, so a failing
            // statement leaves no partial schema and the version is not recorded.
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
