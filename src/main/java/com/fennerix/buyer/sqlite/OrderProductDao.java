/*
 * Stores the products of one order in the orderproduct table, keyed by order id, product id and
 * color. The order is chosen with setOrderId and kept in a field, so it must be set before save or
 * saveAll. save writes that order id into each row's values and uses it in the match, then updates
 * a matching row or inserts a new one. saveAll runs save for every entry inside one transaction.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.entity.OrderProductInfo;

import java.util.List;

public class OrderProductDao extends BaseDao<OrderProductInfo>
{

    private String orderId;

    public OrderProductDao(Context context)
    {
        super(context);
        tableOps.setTable("orderproduct");
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;

    }

    private void checkOrderId()
    {
        // save calls this first, so a missing order id fails with IllegalStateException before
        // anything is written.
        if (orderId == null)
        {
            throw new IllegalStateException("orderid can not be null");
        }
    }

    @Override
    public void delete(OrderProductInfo obj)
    {
        // Deletes only this order's row of the product in that color, the key save() writes.
        tableOps.reset();
        tableOps.where("orderid=? and productid=? and color=?", orderId, obj.getFid(), obj.getColor());
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    @Override
    public void delete(String id)
    {
        tableOps.reset();
        // Matches only productid, so it removes that product's rows from every order and in every
        // color.
        tableOps.where("productid=?", id);
        tableOps.delete(dbProvider.getWritableDatabase());
    }

    public void save(OrderProductInfo entity)
    {
        checkOrderId();
        ContentValues values = entity.writeValues(orderId);
        tableOps.reset();
        tableOps.where("orderid=? and productid=? and color=?", orderId, entity.getFid(), entity.getColor());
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
    public void saveAll(List<OrderProductInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        db.beginTransaction();
        for (OrderProductInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
