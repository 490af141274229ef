package com.fennerix.zhaobulibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a footer row: reaching the end loads the next page, and a tap on the footer loads
 * again after a failure.
 */
public class LoadMoreListView extends ListView {

	private final LoadMoreTrigger trigger;

	private ListAdapter adapter;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextView footer = new TextView(context);
		// 16 dp in pixels is 16 * density, for example 48 px at density 3.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		footer.setPadding(padding, padding, padding, padding);
		footer.setGravity(Gravity.CENTER);
		// The trigger holds the footer, so onScroll counts it as a row and a list holding only the
		// footer does not load.
		trigger = new LoadMoreTrigger(footer);
		footer.setOnClickListener(trigger);
		// Not selectable, so a tap on it never reaches the list's item click listener.
		addFooterView(footer, null, false);
		setOnScrollListener(trigger);
	}

	public void setOnLoadMoreListener(Retryable listener) {
		trigger.listener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer follows the adapter, so only the current adapter's data changes end a load.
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
