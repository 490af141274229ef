/*
 * Lists the orders of one status, with pull-to-refresh and load-more paging. onCreateView inflates
 * the layout and finds the views. onActivityCreated reads the status, builds the adapter and an
 * OrderLoader, then starts the first refresh. The loader's OrderListLoadCallback, and the refresh
 * and load-more listeners, read and write this fragment's package-private fields directly, so
 * those fields must be set before any load is triggered.
 */
package com.fennerix.buyer.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.TotalOrderAdapter;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.paging.OrderLoader;
import com.fennerix.buyer.view.ErrorLayout;
import com.fennerix.zhaobulibrary.util.NetworkUtil;
import com.fennerix.zhaobulibrary.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment implements OnClickListener {

	private int status;
	ErrorLayout errorLayout;
	SwipeRefreshLayout refreshLayout;

	LoadMoreListView listView;
	private TotalOrderAdapter adapter;
	OrderLoader loader;
	List<TotalOrderInfo> orders;

	/**
	 * The status selects which orders the loader fetches; it is kept in the arguments, so a
	 * fragment the system rebuilds with the no-argument constructor reads it back.
	 */
	public OrderListFragment(int status) {
		this.status = status;
		Bundle arguments = new Bundle();
		arguments.putInt("status", status);
		setArguments(arguments);
	}

	/**
	 * The system uses this constructor when it recreates the fragment; the status then comes from
	 * the arguments in onActivityCreated.
	 */
	public OrderListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_list, container,
				false);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
		listView = (LoadMoreListView) refreshLayout
				.findViewById(R.id.lv_coupon_enable);
		refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_1,
				R.color.swipe_refresh_color_2, R.color.swipe_refresh_color_3);
		errorLayout = (ErrorLayout) view.findViewById(R.id.el_error_layout);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without arguments, status keeps its current value, which is 0 when this constructor was
		// used.
		if (getArguments() != null) {
			status = getArguments().getInt("status");
		}
		adapter = new TotalOrderAdapter(orders, getActivity());
		orders = new ArrayList<TotalOrderInfo>();

		// The status chosen here selects which orders the loader fetches; the loader must exist
		// before refresh or either listener calls it.
		loader = new OrderLoader(getActivity(), new OrderListLoadCallback(this,
				adapter, refreshLayout), status);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		loader.refresh();
		// The loading state stays visible until the callback hides it or replaces it with an empty
		// or error view.
		errorLayout.showLoading();
		refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
		listView.setOnLoadMoreListener(new OrderListLoadMoreListener(this));
	}

	/**
	 * The retry path in onClick uses this method; it also puts the error layout back into its
	 * loading state.
	 */
	public void refresh() {
		loader.refresh();
		errorLayout.showLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_retry_btn:
			// When offline, a retry only shows a toast and leaves the error layout as it is.
			if (!NetworkUtil.isNetworkAvailable(getActivity())) {
				ToastUtils.showToast(R.string.net_connect_error);
				return;
			}
			refresh();
			break;

		}
	}
}
