/*
 * Supplies the photo picker's image query to the LoaderManager. onCreateLoader builds a
 * CursorLoader over external image media. When the cursor arrives, the activity's readPhotos turns
 * it into the list given to the photo adapter. A reset needs no work here.
 */
package com.fennerix.buyer.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Loads the device's images, newest first, with the _id and _data columns the picker reads.
 */
class PhotoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
	final PhotoPickerAty activity;

	PhotoLoaderCallbacks(PhotoPickerAty activity) {
		this.activity = activity;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", "_data" }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		activity.photoAdapter.setImages(activity.readPhotos(cursor));
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
}
