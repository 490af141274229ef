/*
 * Forwards each AsyncDao write hook for TotalOrderInfo to a TotalOrderDal, so the inherited save,
 * saveAll, addOrUpdate and delete work against it. With a private dal and no fetch methods, this
 * class only writes.
 */
package com.fennerix.buyer.sqlite.async;

import android.content.Context;

import com.fennerix.buyer.entity.TotalOrderInfo;

import java.util.List;

public class TotalOrderDao extends AsyncDao<TotalOrderInfo>
{
    private com.fennerix.buyer.sqlite.TotalOrderDal dal;

    @Override
    public void insert(TotalOrderInfo info)
    {
        this.insertInfo(info);
    }

    @Override
    public void remove(TotalOrderInfo info)
    {
        this.deleteInfo(info);
    }

    @Override
    public void update(TotalOrderInfo info)
    {
        this.updateInfo(info);
    }


    public TotalOrderDao(Context context)
    {
        this.dal = new com.fennerix.buyer.sqlite.TotalOrderDal(context);
    }

    @Override
    public void insertAll(List<TotalOrderInfo> data)
    {
        this.dal.saveAll(data);
    }

    public void insertInfo(TotalOrderInfo info)
    {
        this.dal.save(info);
    }

    public void deleteInfo(TotalOrderInfo info)
    {
        this.dal.delete(info);
    }

    public void updateInfo(TotalOrderInfo info)
    {
        this.dal.update(info);
    }
}
