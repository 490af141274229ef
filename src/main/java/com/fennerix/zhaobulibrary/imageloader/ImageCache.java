/*
 * Path-keyed bitmap cache read before queuing loads and filled after each successful load.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;

public interface ImageCache {
	
	public Bitmap getBitmap(String path);

    public void putBitmap(String path, Bitmap bitmap);
    
}
