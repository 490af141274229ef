/*
 * Shows the stored delivery addresses in a list and, unless opened with the "modify" extra, hands
 * the tapped address back to the caller as its result. Reading runs asynchronously: loadAddresses
 * shows the loading state and asks DeliveryDao for every row, and fetchAddresses sends a GET to
 * the address endpoint. Each result is delivered to a callback object built with this activity.
 * The list, adapter, error layout and DAO are package-visible fields. Returning from the add
 * screen triggers another local load.
 */
package com.fennerix.buyer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.adapter.AddressAdapter;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.sqlite.async.DeliveryDao;
import com.fennerix.buyer.view.ErrorLayout;
import com.fennerix.zhaobulibrary.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressAty extends BaseActionbarActivity implements View.OnClickListener {

    private ListView listView;
    /**
     * Taken from the "modify" extra and false by default. It picks the title, the list spacing and
     * whether returnAddress does anything.
     */
    private boolean modifyMode = false;
    AddressAdapter addressAdapter;
    ErrorLayout emptyLayout;
    /**
     * Created once in onCreate and passed to the adapter. returnAddress indexes into it by
     * position, and checkEmpty tests its size.
     */
    List<DeliveryInfo> addresses;
    DeliveryDao deliveryDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list);

        Intent intent = getIntent();
        modifyMode = intent.getBooleanExtra("modify", false);

        // Must run before loadAddresses, which calls emptyLayout.showLoading, and before
        // setAdapter, which needs listView; both fields are assigned in initViews.
        initViews();
        deliveryDao = new DeliveryDao(this);
        addresses = new ArrayList<DeliveryInfo>();
        addressAdapter = new AddressAdapter(addresses, this, modifyMode);
        listView.setAdapter(addressAdapter);
        loadAddresses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                success = true;
                break;
            // Opens the detail screen to add an address with request code 0.
            case R.id.add:
                startActivityForResult(new Intent(this, AddressDetailAty.class), 0);
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    private void initViews() {
        getSupportActionBar().setTitle(modifyMode ? R.string.my_address : R.string.address_select);
        emptyLayout = (ErrorLayout) findViewById(R.id.error_layout);
        listView = (ListView) findViewById(R.id.listview);
        // In modify mode the divider drawable is removed and only its height kept, leaving a blank
        // gap of spacing_large between rows.
        if (modifyMode) {
            listView.setDivider(null);
            int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_large);
            listView.setDividerHeight(padding);
            listView.setHeaderDividersEnabled(false);
            listView.setFooterDividersEnabled(false);
        }
        listView.setOnItemClickListener(new AddressItemClickListener(this));
        // The list shows error_layout in its place whenever the adapter reports no rows.
        listView.setEmptyView(emptyLayout);
    }

    /**
     * selected is an index into addresses. In modify mode nothing happens and the screen stays
     * open. Otherwise the DeliveryInfo is returned under "address" with RESULT_OK and the screen
     * closes.
     */
    final void returnAddress(int selected) {
        if(!modifyMode){
            Intent intent = new Intent();
            intent.putExtra("address", addresses.get(selected));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry only reloads when a network is available; otherwise a toast is shown and the
            // error layout stays.
            case R.id.error_retry_btn:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    loadAddresses();
                } else {
                    ToastUtils.showToast(R.string.network_error);
                }
                break;
            default:
                break;
        }
    }

    private void loadAddresses() {
        emptyLayout.showLoading();
        deliveryDao.fetchAll(new AddressListCallback(this));
    }

    final void fetchAddresses() {
        Map<String, String> params = RequestHelper.newParams();
        RequestHelper.getInstance(this).get(RequestBuilder.ADDRESS_URL, params, new AddressLoadCallback(this));
    }

    /**
     * Only switches to the error state when the list is empty; a non-empty list leaves emptyLayout
     * as it is.
     */
    public void checkEmpty() {
        if (addresses.size() == 0) {
            emptyLayout.showError(6);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on RESULT_OK from any request, and on any result of request 0 (the add screen),
        // so a cancelled add still refreshes the list.
        if(resultCode == RESULT_OK || requestCode == 0){
            loadAddresses();
        }
    }
}
