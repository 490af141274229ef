package com.fennerix.zhaobulibrary.view;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * Calls the listener once when the last row comes into view. It does not call again until the
 * adapter's data changes, which ends the load. A tap on the footer, if there is one, always
 * calls, so a failed load can be retried. The footer shows no load state: a load that fails or
 * finds no more pages tells the list nothing.
 */
class LoadMoreTrigger extends DataSetObserver implements AbsListView.OnScrollListener, View.OnClickListener {

	Retryable listener;

	boolean loading;

	private final TextView footer;

	LoadMoreTrigger(TextView footer) {
		this.footer = footer;
		showIdle();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The footer counts as a row, so a list holding only the footer has nothing to continue.
		int footers = footer == null ? 0 : 1;
		// This fires once per load. loading stays true until onChanged, so more scroll callbacks
		// at the end do nothing.
		if (!loading && totalItemCount > footers && firstVisibleItem + visibleItemCount >= totalItemCount) {
			load();
		}
	}

	@Override
	public void onClick(View v) {
		load();
	}

	@Override
	public void onChanged() {
		// Any data change or invalidation ends the current load and lets the end of the list
		// trigger again.
		loading = false;
	}

	@Override
	public void onInvalidated() {
		onChanged();
	}

	private void load() {
		if (listener != null) {
			// The flag is set only when there is a listener, so without one, scrolling never locks
			// the trigger.
			loading = true;
			listener.retry();
		}
	}

	private void showIdle() {
		if (footer != null) {
			footer.setText("点击加载更多");
		}
	}
}
