package com.fennerix.zhaobulibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	/**
	 * Decodes the file scaled down by a power of two while it stays at least width x height; null
	 * when the file is not a picture.
	 */
	public static Bitmap decodeSampled(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the bounds into outWidth and outHeight and allocates no
		// pixels, so the sample size is known before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubling stops once another halving would drop either side below its target. For 4000 x
		// 3000 and a 1280 x 1280 target this gives 2 (2000 x 1500), because 4 would give 1000 x
		// 750.
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Writes the picture at path, scaled down towards 1280 x 1280, as a JPEG into dest for upload.
	 */
	public static void saveCompressed(String path, File dest) {
		Bitmap bitmap = decodeSampled(path, 1280, 1280);
		if (bitmap == null) {
			return;
		}
		try (FileOutputStream out = new FileOutputStream(dest)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Recycled on every path, a failed write included, so the bitmap is unusable after
			// this.
			bitmap.recycle();
		}
	}
}
