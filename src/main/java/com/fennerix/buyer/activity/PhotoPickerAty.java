/*
 * Lets the user pick photos from the device's image store in a grid, with several selections or,
 * when started through startSinglePicker, a single one. Loader 0 with PhotoLoaderCallbacks
 * supplies a cursor, and readPhotos turns it into ImageItems with a take-photo tile first. The
 * confirm menu returns the chosen file paths as the "urls" string array with RESULT_OK. A
 * RESULT_OK for request code 100 finishes with RESULT_OK and no paths.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.ImageGridAdapter;
import com.fennerix.buyer.adapter.ImageItem;
import com.fennerix.zhaobulibrary.imageloader.ImageLoader;
import com.fennerix.zhaobulibrary.imageloader.PauseOnScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 调用本地图库或者拍照
 * 
 */
public class PhotoPickerAty extends BaseActionbarActivity {

	ImageGridAdapter photoAdapter;
	private ImageLoader imageLoader;
	/**
	 * Read from the "single_seleted" extra; only when true is a select listener attached to the
	 * adapter.
	 */
	private boolean singleSelect = false;

	private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new PhotoLoaderCallbacks(
			this);

	public static void startPicker(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, PhotoPickerAty.class);

		activity.startActivityForResult(intent, requestCode);
	}

	public static void startSinglePicker(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, PhotoPickerAty.class);
		// This key must match the one read in onCreate, spelling included.
		intent.putExtra("single_seleted", true);

		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singleSelect = getIntent().getBooleanExtra("single_seleted", false);
		// Created before initGrid because the adapter and the scroll listener both take it.
		imageLoader = new ImageLoader(MyApplication.getBitmapCache());

		setContentView(R.layout.aty_photo_picker);
		initGrid();
		getSupportActionBar().setTitle(R.string.title_choose_photo);
		initLoader();
		// Must follow initGrid, since photoAdapter is null before it.
		if (singleSelect) {
			photoAdapter
					.setOnSelectListener(new PhotoSingleSelectListener(this));
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_confirm, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.confirm:
			submitSelection();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void initGrid() {
		GridView photoGrid = (GridView) findViewById(R.id.ip_grid);
		// The adapter starts with no items and also handles item clicks for the grid.
		photoAdapter = new ImageGridAdapter(this, null, imageLoader);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(photoAdapter);
		photoGrid.getViewTreeObserver().addOnGlobalLayoutListener(
				new PhotoGridLayoutListener(this, photoGrid));
		PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader,
				false, true);
		photoGrid.setOnScrollListener(listener);
	}

	private void initLoader() {
		getLoaderManager().initLoader(0, null, loaderCallbacks);
	}

	private void submitSelection() {
		if (photoAdapter == null) {
			return;
		}

		List<ImageItem> items = photoAdapter.getSelectedImages();
		// With nothing selected, a toast is shown and the screen stays open.
		if (items.size() == 0) {
			Toast.makeText(this, R.string.warn_no_photo_seleted,
					Toast.LENGTH_SHORT).show();
		} else {
			// One path per selected item, in the order getSelectedImages gives; for example, two
			// selected photos give an array of two paths.
			String[] urls = new String[items.size()];
			for (int i = 0; i < items.size(); i++) {
				urls[i] = items.get(i).url;
			}
			Intent intent = new Intent();
			intent.putExtra("urls", urls);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	final List<ImageItem> readPhotos(Cursor cursor) {
		List<ImageItem> photos = new ArrayList<ImageItem>();
		// The take-photo tile, id -1, is always first, so the list is never empty even with no
		// cursor or no rows.
		ImageItem camera = new ImageItem(-1, "TAKE PHOTO");
		photos.add(camera);

		if ((cursor != null) && (cursor.moveToFirst())) {
			// These are the MediaStore row id and file path columns.
			int idIndex = cursor.getColumnIndex("_id");
			int pathIndex = cursor.getColumnIndex("_data");
			do {
				String url = cursor.getString(pathIndex);
				// Rows whose file no longer exists on disk are left out.
				if (new File(url).exists()) {
					int id = cursor.getInt(idIndex);

					ImageItem p = new ImageItem(id, url);
					photos.add(p);
				}
			} while (cursor.moveToNext());
		}

		// The cursor is closed here, so the caller must not use it after this returns.
		if (cursor != null) {
			cursor.close();
		}
		return photos;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnIntent) {
		if ((requestCode == 100) && (resultCode == RESULT_OK)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	public void back(View view) {
		this.setResult(RESULT_CANCELED);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the grid's image loader when the screen goes away.
		imageLoader.stop();
	}
}
