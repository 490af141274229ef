/*
 * Shows the buyer's need orders in a pull-to-refresh list with paging and keeps the entries in
 * step with EventBus events. onViewCreated builds the database helper and the views, then the load
 * callback and the loader, and starts the first refresh. RefreshListener, LoadMoreListener and
 * NeedItemClickListener work on the fragment's package-visible fields. NeedListLoadCallback
 * replaces the orders field with each loaded list and switches between the list, an empty notice
 * and a network error. The event handlers find orders by id, change them in place and notify the
 * adapter only when one matched.
 */
package com.fennerix.buyer.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.OrderListAdapter;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.event.DemandClosedEvent;
import com.fennerix.buyer.event.DemandStatusEvent;
import com.fennerix.buyer.event.ProductChangedEvent;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.paging.NeedOrderLoader;
import com.fennerix.buyer.paging.SwipeDataCallback;
import com.fennerix.buyer.sqlite.async.NeedOrderDao;
import com.fennerix.buyer.view.BaseFragment;
import com.fennerix.buyer.view.ErrorLayout;
import com.fennerix.zhaobulibrary.util.NetworkUtil;
import com.fennerix.zhaobulibrary.view.LoadMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 找货列表界面
 */
public class NeedListFragment extends BaseFragment implements View.OnClickListener {

	SwipeRefreshLayout refreshLayout;// 下拉刷新控件
	LoadMoreListView listView;// 单子列表
	ErrorLayout errorLayout;// 错误提醒控件

	OrderListAdapter adapter;// 适配器
	/**
	 * NeedListLoadCallback replaces this with each list the loader delivers, so the handlers below
	 * and the click listener see the latest data; it is null until initViews runs.
	 */
	List<NeedOrderInfo> orders;// 单子列表

	/**
	 * Created in onViewCreated and null before that, which is why reload checks it.
	 */
	NeedOrderLoader loader;
	private SwipeDataCallback<NeedOrderInfo> dataCallback;
	/**
	 * 单子本地数据库操作对象
	 */
	NeedOrderDao needOrderDao;

	public NeedListFragment(Activity activity) {
		super(activity);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_needlist, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens in onCreate, before the view exists, so events can arrive while
		// orders is still null; each handler checks for that.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate so the bus stops delivering to a destroyed
		// fragment.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onViewCreated(View rootView) {
		needOrderDao = new NeedOrderDao(activity);
		initViews();
		// Built after initViews because it needs the adapter and refresh layout that initViews
		// creates; the loader in turn needs this callback and the DAO.
		dataCallback = new NeedListLoadCallback(this, adapter, refreshLayout);
		loader = new NeedOrderLoader(this.activity, dataCallback, needOrderDao);
		loader.refresh();
		// The loading state stays until NeedListLoadCallback hides it or replaces it with the
		// empty or network error state.
		errorLayout.showLoading();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 错误控件初始化
		errorLayout = (ErrorLayout) rootView.findViewById(R.id.errorlayout);
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshlayout_needlist);
		listView = (LoadMoreListView) rootView.findViewById(R.id.listview_needlist);
		// 下拉列表
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light);
		listView.setOnLoadMoreListener(new LoadMoreListener(this));

		orders = new ArrayList<NeedOrderInfo>();
		adapter = new OrderListAdapter(orders, activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NeedItemClickListener(this));
	}

	@Override
	public void onNewIntent(Intent intent) {
		reload();
	}

	/**
	 * 刷新列表数据
	 */
	public void reload() {
		if (loader != null) {
			loader.refresh();
		}
	}

	/**
	 * 单子状态改变
	 */
	public void onEventMainThread(DemandStatusEvent event) {
		String id = event.getId();
		if (orders == null) {
			return;
		}
		boolean isChanged = false;
		// Only the first order with a matching id is updated; with no match the adapter is not
		// notified.
		for (NeedOrderInfo info : orders) {
			if (info.getId().equals(id)) {
				info.setStat(event.getStat());
				isChanged = true;
				break;
			}
		}
		if (isChanged) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 推送的编辑才更新
	 */
	public void onEventMainThread(ProductChangedEvent event) {
		// The main activity's badge is refreshed at the end whether or not an order matched, even
		// when orders is null.
		String id = event.getId();
		if (orders != null) {
			boolean isChanged = false;
			for (NeedOrderInfo info : orders) {
				if (info.getId().equals(id)) {
					// Example: an order showing 2 unread messages now shows 3, and its uptime
					// becomes the event's.
					info.setRmdnum(info.getRmdnum() + 1);
					info.setMessagenum(info.getMessagenum() + 1);
					info.setUptime(event.getUptime());

					// This local list shadows the orders field and holds only the matched order,
					// so only that entry is passed to loader.updateUptimes.
					List<NeedOrderInfo> orders = new ArrayList<NeedOrderInfo>(1);
					orders.add(info);
					loader.updateUptimes(orders);
					isChanged = true;
					break;
				}
			}
			if (isChanged) {
				adapter.notifyDataSetChanged();
			}
		}
		((MainActivity) activity).updateNewNeedBadge();
	}

	/**
	 * 单子被关闭
	 */
	public void onEventMainThread(DemandClosedEvent event) {
		String[] id = event.getIds();
		if (orders == null || id == null) {
			return;
		}
		boolean isChanged = false;
		// Each id changes at most one order, the first with that id, setting its stat to 3; ids
		// with no match are skipped, and the adapter is notified once after all ids.
		for (String ids : id) {
			for (NeedOrderInfo info : orders) {
				if (info.getId().equals(ids)) {
					info.setStat(3);
					isChanged = true;
					break;
				}
			}
		}
		if (isChanged) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_retry_btn:
			// Without a network the error state stays and only a toast is shown; otherwise the
			// loading state replaces the error and a refresh starts. NeedListLoadCallback passes
			// this fragment, whose onClick handles error_retry_btn, to showNetError.
			if (!NetworkUtil.isNetworkAvailable(activity))
				ToastUtils.showToast(R.string.toast_no_connection);
			else {
				errorLayout.showLoading();
				loader.refresh();
			}
			break;
		}
	}
}
