/*
 * Loads the products attached to a need, each wrapped with the state read from its joined row, by
 * joining needproduct with product in a database obtained from ChatDatabaseHelper. Pages are
 * twenty rows long and anchored on uptime: queryNewer reads past the anchor, and queryOlder reads
 * before it. The async loaders run one of these queries on a background thread, then post the list
 * to the main thread, where the ResultCallback receives it.
 */
package com.fennerix.buyer.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.sqlite.async.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class WrapProductDao
{
    private ChatDatabaseHelper dbHelper;

    public WrapProductDao(Context context)
    {
        dbHelper = ChatDatabaseHelper.getInstance(context);
    }

    private void deliverResult(final List<WrapProductInfo> products, final ResultCallback<WrapProductInfo> callback)
    {
        // The callback runs on the main thread even though the list was built on a background
        // thread.
        MyApplication.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                callback.onResults(products);
            }
        });
    }


    /**
     * Like loadNewerAsync, this runs the query in the background.
     */
    public void loadOlderAsync(final String needId, final int uptime, final ResultCallback<WrapProductInfo> callback)
    {
        MyApplication.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                List<WrapProductInfo> products = queryOlder(needId, uptime);
                deliverResult(products, callback);
            }
        });
    }

    public void loadNewerAsync(final String needId, final int uptime, final ResultCallback<WrapProductInfo> callback)
    {
        MyApplication.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                List<WrapProductInfo> products = queryNewer(needId, uptime);
                deliverResult(products, callback);
            }
        });
    }

    public List<WrapProductInfo> queryWrapped(String sql, String[] selectionArgs)
    {
        List<WrapProductInfo> products = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null)
        {

            products = new ArrayList<WrapProductInfo>();
            while (cursor.moveToNext())
            {
                ProductInfo product = new ProductInfo();
                product.parseCussor(cursor);
                // The state column of each joined row is read into the wrapper alongside the
                // product parsed from the same row.
                int state = cursor.getInt(cursor.getColumnIndex("state"));

                WrapProductInfo wrapProductInfo = new WrapProductInfo(product);
                wrapProductInfo.setState(state);

                products.add(wrapProductInfo);
            }
            cursor.close();

        }
        // Null only when rawQuery returns no cursor; in that case the async callback receives
        // null.
        return products;
    }

    public List<WrapProductInfo> queryNewer(String needId, int uptime)
    {
        String sql = "select * from needproduct left join product on needproduct.productid=product.id where needproduct.needid=? and uptime>? order by uptime asc limit 20;";
        // An anchor of 0 means no page has been loaded yet, so uptime>0 sorted descending returns
        // the 20 newest products. An anchor such as 1500 returns up to 20 rows after it, oldest
        // first.
        if(uptime ==0)
        {
            sql = "select * from needproduct left join product on needproduct.productid=product.id where needproduct.needid=? and uptime>? order by uptime desc limit 20;";
        }
        String[] args = {needId, String.valueOf(uptime)};

        return queryWrapped(sql, args);

    }

    public List<WrapProductInfo> queryOlder(String needId, int uptime)
    {
        String sql = "select * from needproduct left join product on needproduct.productid=product.id where needproduct.needid=? and uptime<? order by uptime desc limit 20;";
        // With anchor 1500 this pages backward to rows below 1500, newest first. Anchor 0 falls
        // back to the same newest-first page that queryNewer(needId, 0) returns.
        if (uptime == 0)
        {
            sql = "select * from needproduct left join product on needproduct.productid=product.id where needproduct.needid=? and uptime>? order by uptime desc limit 20;";
        }
        String[] args = {needId, String.valueOf(uptime)};
        return queryWrapped(sql, args);
    }
}
