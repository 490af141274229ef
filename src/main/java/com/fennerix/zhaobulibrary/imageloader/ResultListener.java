/*
 * Receives the outcome of a worker's decode: the bitmap and its path, or a failure.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;

public interface ResultListener{
    
	public void onLoadComplete(ImageRequest request, String path, Bitmap bitmap);
	public void onLoadFailed(ImageRequest request);
    
}
