/*
 * Uses a LoadMoreTrigger as both the scroll listener and the adapter's data observer, so scrolling
 * to the end asks the listener for more and a data change lets it ask again.
 */
package com.fennerix.zhaobulibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A grid that loads the next page when its last cell comes into view.
 */
public class LoadMoreGridView extends GridView {

	/**
	 * With no footer, the trigger counts no extra row.
	 */
	private final LoadMoreTrigger trigger = new LoadMoreTrigger(null);

	private ListAdapter adapter;

	public LoadMoreGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(trigger);
	}

	public void setOnLoadMoreListener(Retryable listener) {
		trigger.listener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistering from the old adapter stops its changes from clearing the loading flag for
		// this grid.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(trigger);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(trigger);
		}
		super.setAdapter(adapter);
	}
}
