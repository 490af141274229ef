/*
 * Shows two tabs in one fragment: the cart (tabType 0) and samples (tabType 1). Each tab has its
 * own list, adapter, empty view and DAO, and both share one bottom bar with a select-all box, an
 * action button and a total. Lists load asynchronously through CartLoadCallback and
 * SampleLoadCallback, which fill the fields and redraw the bar. EventBus update events only mark a
 * tab dirty, and the reload happens in onResume or when that tab is shown. editMode switches the
 * shared button between deleting and its normal action.
 */
package com.fennerix.buyer.cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.CartListAdapter;
import com.fennerix.buyer.adapter.SampleListAdapter;
import com.fennerix.buyer.adapter.SelectionChangeListener;
import com.fennerix.buyer.activity.ProductDetailAty;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.event.CartUpdateEvent;
import com.fennerix.buyer.event.SampleUpdateEvent;
import com.fennerix.buyer.sqlite.async.CartDao;
import com.fennerix.buyer.sqlite.async.SampleDao;
import com.fennerix.buyer.view.BaseFragment;
import com.fennerix.buyer.view.ErrorLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CartFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, SelectionChangeListener {

	ListView cartListView;
	ListView sampleListView;
	CartListAdapter cartAdapter;
	SampleListAdapter sampleAdapter;
	private CheckBox selectAllBox;
	private Button checkoutButton;
	private TextView totalText;
	private RelativeLayout bottomBar;
	private FrameLayout cartContainer;
	private FrameLayout sampleContainer;
	private ErrorLayout cartErrorLayout;
	private ErrorLayout sampleErrorLayout;

	List<CartInfo> cartItems;
	List<SampleInfo> sampleItems;

	/**
	 * Read by the load callbacks when they build adapters, so a reloaded list keeps the current
	 * mode.
	 */
	boolean editMode = false;
	/**
	 * 0 selects the cart tab and 1 the samples tab; refreshBottomBar treats any value other than 0
	 * as samples.
	 */
	int tabType;

	CartDao cartLoader;
	SampleDao sampleLoader;

	/**
	 * Set by update events and cleared when a load starts; onResume and setMode reload a list only
	 * while its flag is set.
	 */
	private boolean cartDirty = false;
	private boolean sampleDirty = false;

	public CartFragment(Activity activity) {
		super(activity);

		// Subscribes the onEvent methods, so cart and sample updates mark the lists dirty.
		EventBus.getDefault().register(this);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.cart_fragment_layout, container,
				false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onViewCreated(View view) {
		cartContainer = (FrameLayout) rootView.findViewById(R.id.cart_container);
		cartErrorLayout = (ErrorLayout) cartContainer.findViewById(R.id.error_layout);
		cartErrorLayout.showError(0);

		sampleContainer = (FrameLayout) rootView.findViewById(R.id.sample_container);
		sampleErrorLayout = (ErrorLayout) sampleContainer.findViewById(R.id.error_layout);
		sampleErrorLayout.showError(1);

		cartListView = (ListView) rootView.findViewById(R.id.cart_items_list);
		sampleListView = (ListView) rootView.findViewById(R.id.sample_items_list);
		bottomBar = (RelativeLayout) rootView.findViewById(R.id.ll_pay_class);
		selectAllBox = (CheckBox) rootView.findViewById(R.id.checkBox_allselect);
		checkoutButton = (Button) rootView.findViewById(R.id.button_pay);
		totalText = (TextView) rootView.findViewById(R.id.text_totalpay_forend);

		checkoutButton.setOnClickListener(new CheckoutClickListener(this));
		selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));
		// setEmptyView makes each ErrorLayout appear while its list has no adapter or no rows.
		cartListView.setEmptyView(cartErrorLayout);
		sampleListView.setEmptyView(sampleErrorLayout);
		cartListView.setOnItemClickListener(this);
		sampleListView.setOnItemClickListener(this);

		// Starts on the cart tab; samples stay unloaded until setMode switches to tab 1, when
		// sampleLoader is still null.
		tabType = 0;
		loadCartItems();
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * Redraws the bar so the button shows delete or its normal label, and passes the mode to the
	 * adapters that exist. An adapter that is still null picks up editMode when its list loads.
	 */
	public void toggleEditMode() {
		editMode = !editMode;

		refreshBottomBar();

		if (cartAdapter != null)
			cartAdapter.setEditable(editMode);

		if (sampleAdapter != null)
			sampleAdapter.setEditable(editMode);
	}

	/**
	 * Clears the dirty flag before fetching, creates the DAO on first use, and hands the results
	 * to CartLoadCallback, which replaces cartItems and the adapter.
	 */
	private void loadCartItems() {
		cartDirty = false;
		if (cartLoader == null)
			cartLoader = new CartDao(activity);
		cartLoader.fetchAll(new CartLoadCallback(this));
	}

	/**
	 * index goes to fetchByState; every call in this class passes 0.
	 */
	private void loadSampleItems(int index) {
		sampleDirty = false;
		if (sampleLoader == null)
			sampleLoader = new SampleDao(activity);
		sampleLoader.fetchByState(new SampleLoadCallback(this), index);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloads only the visible tab, and only after an update event; the hidden tab stays dirty
		// until setMode shows it.
		if (tabType == 0) {
			if (cartDirty)
				loadCartItems();
		} else if (tabType == 1) {
			if (sampleDirty)
				loadSampleItems(0);
		}
		refreshBottomBar();
	}

	/**
	 * Does nothing when index is already the current tab. A switch shows one container, hides the
	 * other and hides the total on the samples tab. Samples load the first time (while
	 * sampleLoader is null) or after an update.
	 */
	public void setMode(int index) {
		if (tabType != index) {
			tabType = index;
			if (tabType == 0) {
				if (cartDirty)
					loadCartItems();
				cartContainer.setVisibility(View.VISIBLE);
				sampleContainer.setVisibility(View.GONE);
				totalText.setVisibility(View.VISIBLE);
				refreshBottomBar();
			} else if (tabType == 1) {
				if (sampleLoader == null || sampleDirty)
					loadSampleItems(0);
				cartContainer.setVisibility(View.GONE);
				sampleContainer.setVisibility(View.VISIBLE);
				totalText.setVisibility(View.GONE);
				refreshBottomBar();
			}
		}
	}

	/**
	 * With nothing checked, the button is disabled and gets the third background; otherwise the
	 * background depends on editMode. The label is the delete or checkout string formatted with
	 * the checked count, e.g. 3 checked rows give the checkout text with 3. The bar hides when
	 * there are no rows or no adapter.
	 */
	private void refreshCartBar() {
		int count = cartAdapter==null ? 0 : cartAdapter.getCount();
		int checkedCount = cartAdapter==null ? 0 : cartAdapter.getCheckedCount();

		if (checkedCount == 0) {
			checkoutButton.setEnabled(false);
			checkoutButton.setBackgroundResource(R.drawable.cart_txt_btn3);
		} else {
			checkoutButton.setEnabled(true);
			if (editMode)
				checkoutButton.setBackgroundResource(R.drawable.cart_txt_btn2);
			else
				checkoutButton.setBackgroundResource(R.drawable.cart_txt_btn);
		}

		String text;
		if (editMode)
			text = activity.getString(R.string.action_delete, checkedCount);
		else
			text = activity.getString(R.string.action_checkout, checkedCount);
		checkoutButton.setText(text);

		bottomBar.setVisibility(count==0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Same rules as refreshCartBar, applied to the sample adapter, except that the normal label
	 * uses the order string.
	 */
	private void refreshSampleBar() {
		int count = sampleAdapter==null ? 0 : sampleAdapter.getCount();
		int checkedCount = sampleAdapter==null ? 0 : sampleAdapter.getCheckedCount();

		if (checkedCount == 0) {
			checkoutButton.setEnabled(false);
			checkoutButton.setBackgroundResource(R.drawable.cart_txt_btn3);
		} else {
			checkoutButton.setEnabled(true);
			if (editMode)
				checkoutButton.setBackgroundResource(R.drawable.cart_txt_btn2);
			else
				checkoutButton.setBackgroundResource(R.drawable.cart_txt_btn);
		}

		String text;
		if (editMode)
			text = activity.getString(R.string.action_delete, checkedCount);
		else
			text = activity.getString(R.string.action_order, checkedCount);
		checkoutButton.setText(text);

		bottomBar.setVisibility(count==0 ? View.GONE : View.VISIBLE);
	}

	public void refreshBottomBar() {
        if (tabType == 0)
            refreshCartBar();
        else
            refreshSampleBar();
	}

	/**
	 * Only marks the cart stale; the refetch waits for onResume or setMode(0).
	 */
	public void onEvent(CartUpdateEvent event) {
		cartDirty = true;
	}

	public void onEvent(SampleUpdateEvent event) {
		sampleDirty = true;
	}

	@Override
	public void onCheckedCountChanged(int checkedCount) {
		refreshBottomBar();
	}

	/**
	 * total is the amount that goes into the total-pay text.
	 */
	@Override
	public void onTotalChanged(float total) {
		// The float total is formatted into text_total_pay; setMode hides this text on the samples
		// tab.
		totalText.setText(activity.getString(R.string.text_total_pay,total));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is looked up in the list for tabType, which matches the visible ListView
		// because setMode hides the other container.
		ProductInfo productInfo = null;
		String needId = null;

		if (tabType == 0) {
			productInfo = cartItems.get(position).getInfo();
			needId = cartItems.get(position).getNeedid();
		} else {
			productInfo = sampleItems.get(position).getInfo();
			needId = sampleItems.get(position).getNeedid();
		}
		ProductDetailAty.start(activity, productInfo, needId);
	}
}
