package com.fennerix.buyer.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.CategoryAdapter;
import com.fennerix.buyer.entity.CategoryInfo;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.paging.CategoryLoader;
import com.fennerix.buyer.paging.ListCallback;

import java.util.List;

public class CategoryListAty extends BaseActionbarActivity {

    private GridView gridView;
    CategoryAdapter categoryAdapter;
    List<CategoryInfo> categories;
    private CategoryLoader categoryLoader;
    private ListCallback<CategoryInfo> listCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_list);
        bindViews();
        getSupportActionBar().setTitle(R.string.category_select);
        // Must run before the loader is built, because CategoryLoader receives listCallback in its
        // constructor and would otherwise get null.
        initCallback();
        categoryLoader = new CategoryLoader(this, listCallback);
        categoryLoader.refresh();
    }

    private void bindViews() {
        gridView = (GridView) findViewById(R.id.gridview);
        // categories has not been assigned at this point, so the adapter is created with a null
        // list.
        categoryAdapter = new CategoryAdapter(this, categories);
        gridView.setAdapter(categoryAdapter);
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    final void reload() {
    }

    /**
     * msg is ignored. A fixed error string is shown and the screen closes, so a failed load never
     * leaves an empty grid open.
     */
    final void onError(String msg) {
        ToastUtils.showToast(R.string.err_categories);
        finish();
    }

    private void initCallback() {
        listCallback = new CategoryListCallback(this);
    }
}
