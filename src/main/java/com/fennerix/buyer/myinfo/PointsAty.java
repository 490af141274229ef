package com.fennerix.buyer.myinfo;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.PointsAdapter;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.paging.ListCallback;
import com.fennerix.buyer.paging.PointsLoader;
import com.fennerix.buyer.entity.PointsInfo;
import com.fennerix.buyer.view.ErrorLayout;
import com.fennerix.zhaobulibrary.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class PointsAty extends BaseActivity {
	private ErrorLayout errorLayout;
	List<PointsInfo> pointsList;
	PointsAdapter adapter;
	private LoadMoreListView pointsListView;
	private TextView pointsText;
	private String pointsValue = "0";
	PointsLoader loader;
	private ListCallback<PointsInfo> callback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_points);
		getSupportActionBar().setTitle(
				getResources().getString(R.string.title_points));

		bindViews();
		// Without a "points" extra this is null, and the text view is set to null.
		pointsValue = getIntent().getStringExtra("points");
		pointsText.setText(pointsValue);

		// Must precede the loader's construction, because initData() creates the callback that the
		// loader receives.
		initData();

		loader = new PointsLoader(getApplicationContext(), callback,
				null);
		pointsListView.setOnLoadMoreListener(new PointsRetryListener(this));

		errorLayout = (ErrorLayout) findViewById(R.id.error_layout);
		errorLayout.showError(7);
		pointsListView.setEmptyView(errorLayout);

		// The adapter shares pointsList, so items added to that list show up after a refresh.
		adapter = new PointsAdapter(pointsList, getApplicationContext());
		pointsListView.setAdapter(adapter);
		loader.load();
	}

	private void bindViews() {
		pointsText = (TextView) findViewById(R.id.text_points);
		pointsListView = (LoadMoreListView) findViewById(R.id.list_points);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	private void initData() {
		pointsList = new ArrayList<PointsInfo>();

		callback = new PointsLoadListener(this);
	}

	final void reloadPoints(String message) {
		pointsListView.refreshDrawableState();
	}

	final void refreshList() {
		pointsListView.refreshDrawableState();
	}
}
