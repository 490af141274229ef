/*
 * Lists shipping carriers read from ExpressDao. The list is built once, and the adapter is created
 * over it. Row taps go to ExpressItemClickListener, and the local read reports to
 * ExpressListCallback. fetchFromServer sends a GET to the express endpoint and hands the response
 * to ExpressFetchCallback. Each of these objects is built with this activity and can use its
 * package-visible fields.
 */
package com.fennerix.buyer.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.adapter.ExpressAdapter;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.sqlite.ExpressDal.ExpressInfo;
import com.fennerix.buyer.sqlite.async.ExpressDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpressAty extends BaseActionbarActivity {
    ExpressAdapter expressAdapter;
    ExpressDao expressDao;
    List<ExpressInfo> expresses;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_layout);
        expressDao = new ExpressDao(this);
        // Created before initViews because the adapter is built over this list there.
        expresses = new ArrayList<ExpressInfo>();
        initViews();
        loadExpresses();
    }

    private void initViews() {
        getSupportActionBar().setTitle(R.string.express_select);
        listView = (ListView) findViewById(R.id.listview);
        expressAdapter = new ExpressAdapter(this, expresses);
        listView.setAdapter(expressAdapter);
        listView.setOnItemClickListener(new ExpressItemClickListener(this));
    }

    private void loadExpresses() {
        expressDao.fetchAll(new ExpressListCallback(this));
    }

    /**
     * Sends only the base parameters from RequestHelper.newParams.
     */
    final void fetchFromServer() {
        Map<String, String> params = RequestHelper.newParams();
        RequestHelper.getInstance(this).get(RequestBuilder.EXPRESS_URL, params, new ExpressFetchCallback(this));
    }
}
