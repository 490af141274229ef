/*
 * Shows a grid of products tied to one purchase request, which arrives as the "product" extra.
 * Without that extra, onCreate closes at once. Otherwise it builds the views, creates a
 * ProductListLoader for the request id and starts the first refresh while the error layout shows
 * loading. Pull-to-refresh and scroll-to-end go to listener classes that receive this activity,
 * and a ProductChangedEvent with the same id triggers another refresh. EventBus registration
 * happens first thing in onCreate and is undone in onDestroy.
 */
package com.fennerix.buyer.need;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.ProductListAdapter;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.event.ProductChangedEvent;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.paging.ProductListLoader;
import com.fennerix.buyer.view.ErrorLayout;
import com.fennerix.zhaobulibrary.util.NetworkUtil;
import com.fennerix.zhaobulibrary.view.LoadMoreGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中的已采购产品页面
 */
public class NeedProductAty extends BaseActivity implements View.OnClickListener {

	SwipeRefreshLayout refreshLayout;
	LoadMoreGridView gridView;
	ErrorLayout errorLayout;
	List<WrapProductInfo> productList;
	ProductListLoader productLoader;
	private ProductListAdapter adapter;
	private NeedOrderInfo product;
	/**
	 * Defaults to empty so onEvent's equals call always has a receiver.
	 */
	private String productId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the null check, so even an early finish is matched by the unregister
		// in onDestroy.
		EventBus.getDefault().register(this);
		setContentView(R.layout.aty_order_product);
		getSupportActionBar().setTitle(R.string.product_detail_title);

		product = (NeedOrderInfo) getIntent().getSerializableExtra("product");
		if (product == null) {
			finish();
			return;
		}
		productId = product.getId();

		// productId must be set before initViews, because the adapter takes it. initViews must run
		// before the loader, which takes the adapter and refreshLayout built there.
		initViews();
		productLoader = new ProductListLoader(this, new NeedProductLoadCallback(this, adapter, refreshLayout), productId);
		productLoader.refresh();
		errorLayout.showLoading();
	}

	private void initViews() {
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
		gridView = (LoadMoreGridView) findViewById(R.id.ibu_list_goods);
		refreshLayout.setOnRefreshListener(new ProductRefreshListener(this));
		gridView.setOnLoadMoreListener(new ProductLoadMoreListener(this));

		refreshLayout.setColorSchemeResources(R.color.holo_blue_light, R.color.holo_green_light, R.color.holo_orange_light);

		productList = new ArrayList<WrapProductInfo>();
		adapter = new ProductListAdapter(productList, getApplicationContext(), productId);
		gridView.setAdapter(adapter);

		errorLayout = (ErrorLayout) findViewById(R.id.error_layout);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		switch (item.getItemId()) {
		// Home closes the screen. Any other item goes to the base class, and its result is
		// returned.
		case android.R.id.home:
			finish();
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_retry_btn:
			// When offline, this only shows a toast and leaves the error layout as it is. When
			// online, it shows loading and refreshes.
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtils.showToast(R.string.noconnect);// 网络未链接错误
			} else {
				errorLayout.showLoading();
				productLoader.refresh();
			}
			break;
		default:
			break;
		}
	}

	public void onEvent(ProductChangedEvent event) {
		// Only events for this request id cause a refresh; events for other products are ignored.
		if (productId.equals(event.getId())) {
			productLoader.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
