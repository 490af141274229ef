/*
 * Starts the system camera with a new picture file as its output and keeps that file's path in a
 * static field so the result handler can find the photo.
 */
package com.fennerix.buyer.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class CameraHelper {
	/** The file the last started camera writes its photo to. */
	public static String currentPhotoPath;

	public static void startCamera(Activity activity, int requestCode) {
		File file = StorageUtils.getNewPictureFile();
		// Set before the camera starts; a second call before the first result comes back replaces
		// it.
		currentPhotoPath = file.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, requestCode);
	}
}
