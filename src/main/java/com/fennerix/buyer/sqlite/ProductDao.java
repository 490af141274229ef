/*
 * Keeps ProductInfo objects in the product table, where the id column holds each product's getFid
 * value. save checks for that id and then calls update or insert, each of which sets up the shared
 * tableOps builder itself. saveAll runs save for every entry in one transaction. Reads come back
 * as ProductInfo objects parsed from the cursor: either the first row of a built selection, or all
 * rows of a raw SQL query.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductDao extends BaseDao<ProductInfo>
{

    public ProductDao(Context context)
    {
        super(context);
        tableOps.setTable("product");
    }

    @Override
    public void delete(ProductInfo t)
    {
        delete(t.getFid());
    }

    @Override
    public void delete(String id)
    {
        tableOps.reset();
        tableOps.where("id=?", id);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(ProductInfo entity)
    {
        ContentValues values = entity.writeValues();
        tableOps.reset();
        tableOps.where("id=?", entity.getFid());
        tableOps.update(dbProvider.getWritableDatabase(), values);
    }

    public void insert(ProductInfo entity)
    {
        ContentValues values = entity.writeValues();
        tableOps.insert(dbProvider.getWritableDatabase(), values);
    }

    public void save(ProductInfo entity)
    {
        tableOps.reset();
        tableOps.where("id=?", entity.getFid());
        // exists uses the id condition set above. update then resets and sets the same condition
        // again, and insert needs no condition.
        if (tableOps.exists(dbProvider.getWritableDatabase()))
        {
            update(entity);
        }
        else
        {
            insert(entity);
        }
    }

    @Override
    public void saveAll(List<ProductInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        db.beginTransaction();
        for (ProductInfo info : list)
        {
            save(info);
        }
        // endTransaction commits only because setTransactionSuccessful has been called first.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ProductInfo getById(String id)
    {
        String clause = "id=?";
        String[] args = {id};
        return queryFirst(new String[]{clause}, args);
    }

    public ProductInfo queryFirst(String[] clauses, String[] selectionArgs)
    {
        ProductInfo productInfo = null;
        tableOps.reset();
        String selection = buildSelection(clauses);
        tableOps.where(selection, selectionArgs);
        // No limit is passed, so the query can return many rows, but only the first is parsed. A
        // null result means no match or no cursor.
        Cursor cursor = tableOps.query(dbProvider.getReadableDatabase(), null, null);
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                productInfo = new ProductInfo();
                productInfo.parseCussor(cursor);
            }
            cursor.close();
        }
        return productInfo;
    }

    @Override
    public List<ProductInfo> queryBySql(String sql, String[] selectionArgs)
    {
        List<ProductInfo> products = null;

        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // The caller's SQL runs as given, with selectionArgs bound to its ? placeholders in order.
        // The result is null only when no cursor comes back.
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null)
        {
            products = new ArrayList<>();
            while (cursor.moveToNext())
            {
                ProductInfo productInfo = new ProductInfo();
                productInfo.parseCussor(cursor);
                products.add(productInfo);
            }
            cursor.close();
        }
        return products;

    }
}
