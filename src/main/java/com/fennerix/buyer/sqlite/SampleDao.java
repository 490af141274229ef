/*
 * Manages the sample table and joins it with product so that each SampleInfo can carry its
 * ProductInfo. Deletes and updates match on sampleid, while save checks productid and inserts only
 * when no sample exists for that product. Lookups by state or by a list of sample ids run raw SQL
 * through queryBySql, which parses every joined row into both objects.
 */
package com.fennerix.buyer.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;

import java.util.ArrayList;
import java.util.List;

public class SampleDao extends BaseDao<SampleInfo>
{

    public SampleDao(Context context)
    {
        super(context);
        tableOps.setTable("sample");
    }

    @Override
    public void delete(SampleInfo t)
    {

        tableOps.reset();
        tableOps.where("sampleid=?", String.valueOf(t.getSampleid()));
        tableOps.delete(dbProvider.getWritableDatabase());

    }

    // sampleids is a comma-separated list of ids
    public void delete(String sampleids)
    {

        tableOps.reset();
        String[] ids = splitIds(sampleids);
        // One placeholder per id keeps the bound arguments equal in count to the ids. For example,
        // a list of three ids yields three ? marks and three arguments.
        String condition = String.format("sampleid IN (%s)", placeholders(ids.length));
        tableOps.where(condition, ids);
        tableOps.delete(dbProvider.getWritableDatabase());

    }


    public void update(SampleInfo t)
    {

        ContentValues values = t.writeValues();

        tableOps.reset();
        tableOps.where("sampleid=?", String.valueOf(t.getSampleid()));
        tableOps.update(dbProvider.getWritableDatabase(), values);

    }

    public void insert(SampleInfo entity)
    {
        ContentValues values = entity.writeValues();
        tableOps.insert(dbProvider.getWritableDatabase(), values);
    }

    public void save(SampleInfo entity)
    {
        tableOps.reset();
        tableOps.where("productid=?", entity.getProductid());
        // A product that already has a sample is skipped, so repeated saves of it add no rows and
        // change none.
        if (!tableOps.exists(dbProvider.getReadableDatabase()))
        {
            insert(entity);
        }
    }

    @Override
    public void saveAll(List<SampleInfo> list)
    {
        SQLiteDatabase db = dbProvider.getWritableDatabase();
        db.beginTransaction();
        for (SampleInfo info : list)
        {
            save(info);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    @Override
    public List<SampleInfo> queryBySql(String sql, String[] selectionArgs)
    {
        List<SampleInfo> samples = null;

        SQLiteDatabase db = dbProvider.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        if (cursor != null)
        {
            samples = new ArrayList<>();
            while (cursor.moveToNext())
            {
                SampleInfo info = new SampleInfo();
                // The same joined row is parsed twice, once as the sample and once as the product.
                // Because of the left join, a sample whose product row is missing still appears in
                // the list.
                info.parseCussor(cursor);
                ProductInfo productInfo = new ProductInfo();
                productInfo.parseCussor(cursor);
                info.setInfo(productInfo);
                samples.add(info);
            }
            cursor.close();
        }
        return samples;

    }


    public List<SampleInfo> getByState(int status)
    {
        String sql = "select * from sample left join product on sample.productid=product.id where sample.uid=? and state=?;";
        // Filters on the current username as uid and on the given state, bound in that order.
        String[] selectionArgs = {String.valueOf(MyApplication.getUsername()), status + ""};
        return queryBySql(sql, selectionArgs);
    }

    public List<SampleInfo> getBySampleIds(String sampleids)
    {
        String[] ids = splitIds(sampleids);
        // The ids are bound as arguments rather than inserted into the SQL text, and the
        // placeholder count is taken from the split list.
        String sql = "select * from sample left join product on sample.productid=product.id where sampleid in (" + placeholders(ids.length) + ") ;";

        return queryBySql(sql, ids);
    }

}
