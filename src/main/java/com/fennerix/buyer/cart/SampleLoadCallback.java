/*
 * Receives the sample rows loaded by CartFragment.loadSampleItems and stores them on the fragment.
 * It builds a SampleListAdapter in the current edit mode, with the fragment as listener, and
 * redraws the bottom bar. Unlike the cart adapter, it gets no DAO.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.adapter.SampleListAdapter;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import java.util.List;

class SampleLoadCallback extends EmptyCallback<SampleInfo> {

    final CartFragment fragment;

    SampleLoadCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResults(List<SampleInfo> results) {
        super.onResults(results);
        fragment.sampleItems = results;
        fragment.sampleAdapter = new SampleListAdapter(fragment.sampleItems, fragment.activity, fragment.editMode, fragment);
        fragment.sampleListView.setAdapter(fragment.sampleAdapter);
        fragment.refreshBottomBar();
    }
}
