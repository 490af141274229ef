/*
 * Handles a tap on a courier row. If the tapped row differs from the adapter's current selection,
 * it updates the stored record by name. It then returns the tapped entry to the caller as the
 * "express" result and closes the screen.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennerix.buyer.sqlite.ExpressDal;

class ExpressItemClickListener implements AdapterView.OnItemClickListener {
    ExpressItemClickListener(ExpressAty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.expresses directly, so the adapter must show that list in
        // the same order.
        ExpressDal.ExpressInfo current = activity.expresses.get(position);
        ExpressDal.ExpressInfo selected = activity.expressAdapter.getSelected();
        // This is a reference comparison, so it matches only when both are the same object from
        // the list.
        if (current != selected) {//去保存新选中的
            activity.expressDao.updateByKey(selected.getName(), current.getName());
        }

        Intent data = new Intent();
        // The caller must read "express" back as a serializable value.
        data.putExtra("express", activity.expresses.get(position));
        // The result is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    final ExpressAty activity;
}
