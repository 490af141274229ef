/*
 * Shows a paged list of already-viewed samples (HadSawSampleInfo) in a LoadMoreListView, with
 * swipe-to-refresh and an error/loading layout. onCreate binds the views, builds the data callback
 * before the SampleLoader that takes it, shows the loading state and starts the first load.
 * Swipe-to-refresh starts disabled. stopRefreshing turns it on after a load, while onLoadFailed
 * only stops the spinner.
 */
package com.fennerix.buyer.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.adapter.HadSawSampleAdapter;
import com.fennerix.buyer.entity.HadSawSampleInfo;
import com.fennerix.buyer.paging.ListCallback;
import com.fennerix.buyer.paging.SampleLoader;
import com.fennerix.buyer.view.ErrorLayout;
import com.fennerix.zhaobulibrary.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class HadSawSampleAty extends BaseActivity {
	SampleLoader loader;
	List<HadSawSampleInfo> samples;
	HadSawSampleAdapter sampleAdapter;
	View.OnClickListener clickListener = new HadSawQueryClickListener(this);
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Built by createCallback and handed to the loader's constructor, so it must exist before the
	 * loader is created.
	 */
	private ListCallback<HadSawSampleInfo> dataCallback;
	LoadMoreListView listView;
	ErrorLayout errorLayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_had_saw_sample);
		getSupportActionBar().setTitle(
				getResources().getString(R.string.had_sawed_sample));

		errorLayout = (ErrorLayout) this.findViewById(R.id.error_layout);

		listView = (LoadMoreListView) findViewById(R.id.list_view);
		refreshLayout = (SwipeRefreshLayout) this
				.findViewById(R.id.swipe_container);

		samples = new ArrayList<HadSawSampleInfo>();
		// Must run before the next line, or the loader would be built with a null callback.
		createCallback();
		loader = new SampleLoader(getApplicationContext(), dataCallback, 0);
		// Off until the first load ends; only stopRefreshing turns it back on.
		refreshLayout.setEnabled(false);
		refreshLayout.setOnRefreshListener(new HadSawRefreshListener(this));
		refreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
				R.color.swiperefresh_color2, R.color.swiperefresh_color3);

		// Reaching the end of the list asks for more through this listener.
		listView.setOnLoadMoreListener(new HadSawRetryListener(this));
		sampleAdapter = new HadSawSampleAdapter(getApplicationContext(),
				samples);
		listView.setAdapter(sampleAdapter);
		// The loading state is shown before the first refresh so the screen is not blank while it
		// runs.
		errorLayout.showLoading();
		loader.refresh();
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void createCallback() {
		dataCallback = new HadSawSampleCallback(this);
	}

	/**
	 * Ends a refresh and enables pull-to-refresh, which is what unlocks it after the first load.
	 */
	final void stopRefreshing() {
		refreshLayout.setRefreshing(false);
		refreshLayout.setEnabled(true);
		listView.refreshDrawableState();
	}

	/**
	 * The cause is not shown; a failure only stops the refresh spinner.
	 */
	final void onLoadFailed(String cause) {
		// Unlike stopRefreshing, the enabled state is left alone, so if the first load fails
		// pull-to-refresh stays off.
		refreshLayout.setRefreshing(false);
		listView.refreshDrawableState();
	}
}
