package com.fennerix.buyer.net;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {

	/**
	 * A new empty picture file in the shared pictures folder, with a name no other call gets.
	 */
	public static File getNewPictureFile() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		try {
			// createTempFile creates the file now, choosing a name that no existing file has; it
			// is not deleted later.
			return File.createTempFile("IMG_", ".jpg", dir);
		} catch (IOException e) {
			throw new IllegalStateException("cannot create a picture file in " + dir, e);
		}
	}
}
