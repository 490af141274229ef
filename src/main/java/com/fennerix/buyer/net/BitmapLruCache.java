package com.fennerix.buyer.net;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.zhaobulibrary.imageloader.ImageCache;

/**
 * Memory cache of decoded bitmaps, an eighth of the heap, for Volley's image loader and the local
 * image loader.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache, ImageCache {

	public BitmapLruCache() {
		// The limit is in KB, an eighth of the heap: a 64 MB heap gives 65536 / 8 = 8192 KB.
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Must use the same KB unit as the limit passed to super, or the cache holds the wrong
		// amount.
		return bitmap.getByteCount() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
