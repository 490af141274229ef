/*
 * Forwards each AsyncDao write hook for NeedProductInfo to the sqlite NeedProductDao, so the
 * inherited save, saveAll, addOrUpdate and delete run their tasks against it. It has no fetch
 * methods, and its dal is private, so other package classes cannot read through it.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.entity.NeedProductInfo;

import java.util.List;

public class NeedProductDao extends AsyncDao<NeedProductInfo>
{
    private com.fennerix.buyer.sqlite.NeedProductDao dal;

    @Override
    public void insert(NeedProductInfo info)
    {
        this.insertInfo(info);
    }

    @Override
    public void remove(NeedProductInfo info)
    {
        this.deleteInfo(info);
    }

    @Override
    public void update(NeedProductInfo info)
    {
        this.updateInfo(info);
    }

    public NeedProductDao(Context context)
    {
        this.dal = new com.fennerix.buyer.sqlite.NeedProductDao(context);
    }

    @Override
    public void insertAll(List<NeedProductInfo> data)
    {
        this.dal.saveAll(data);
    }

    public void insertInfo(NeedProductInfo info)
    {
        this.dal.save(info);
    }

    public void deleteInfo(NeedProductInfo info)
    {
        this.dal.delete(info);
    }

    public void updateInfo(NeedProductInfo info)
    {
        this.dal.update(info);
    }
}
