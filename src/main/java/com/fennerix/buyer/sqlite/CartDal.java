/*
 * Stores cart rows keyed by cartid and reads them back joined with product rows. save upserts by
 * cartid after first storing the attached ProductInfo through ProductDao, and saveAll wraps many
 * saves in one transaction. Reads go through queryBySql, which calls parseCussor on a new CartInfo
 * and a new ProductInfo with the same joined row.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the "cart" table; reads join product so each CartInfo carries its ProductInfo, and save
 * keeps the product row that the join needs.
 */
public class CartDal extends BaseDao<CartInfo>
{
    private ProductDao productDao;

    public CartDal(Context context)
    {
        super(context);
        tableOps.setTable("cart");
        productDao = new ProductDao(context);
    }

    @Override
    public void delete(CartInfo t)
    {
        delete(String.valueOf(t.getId()));
    }

    // ids is a comma-separated list of cart ids
    @Override
    public void delete(String ids)
    {
        String[] idArray = splitIds(ids);
        tableOps.reset();
        // E.g. ids "3, 5" give the clause "cartid IN (?,?)" with args ["3","5"], so ids are bound
        // as arguments, not pasted into the SQL.
        tableOps.where("cartid IN (" + placeholders(idArray.length) + ")", idArray);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void update(CartInfo entity)
    {
        ContentValues values = entity.writeValues();
        tableOps.reset();
        tableOps.where("cartid=?", String.valueOf(entity.getId()));
        tableOps.update(dbProvider.getWritableDatabase(), values);
    }

    public void insert(CartInfo entity)
    {
        // Insert uses no where clause, so any clause left on tableOps has no effect here.
        tableOps.insert(dbProvider.getWritableDatabase(), entity.writeValues());
    }

    /**
     * A new item (no id yet) is inserted; a stored one is updated.
     */
    public void save(CartInfo entity)
    {
        if (entity.getInfo() != null)
        {
            // The product is saved first so the left join in getAll and getByKey finds its row.
            productDao.save(entity.getInfo());
        }
        tableOps.reset();
        tableOps.where("cartid=?", String.valueOf(entity.getId()));
        // Existence is tested with the clause just set; update() then sets the same cartid clause
        // itself.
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
    public void saveAll(List<CartInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        // Many saves share one transaction, so they commit together.
        db.beginTransaction();
        for (CartInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public List<CartInfo> queryBySql(String sql, String[] selectionArgs)
    {
        List<CartInfo> items = new ArrayList<>();
        Cursor cursor = dbProvider.getReadableDatabase().rawQuery(sql, selectionArgs);
        while (cursor.moveToNext())
        {
            CartInfo info = new CartInfo();
            info.parseCussor(cursor);
            ProductInfo productInfo = new ProductInfo();
            productInfo.parseCussor(cursor);
            info.setInfo(productInfo);
            items.add(info);
        }
        cursor.close();
        return items;
    }

    public List<CartInfo> getAll()
    {
        // Newest cart entries come first by cartid; a cart row with no matching product still
        // appears, with null product columns.
        return queryBySql("select * from cart left join product on cart.productid=product.id order by cartid desc", null);
    }

    public List<CartInfo> getByKey(String ids)
    {
        String[] idArray = splitIds(ids);
        String sql = "select * from cart left join product on cart.productid=product.id where cartid in (" + placeholders(idArray.length) + ")";
        return queryBySql(sql, idArray);
    }
}
