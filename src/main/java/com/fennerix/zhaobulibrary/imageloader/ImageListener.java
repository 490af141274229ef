/*
 * Callback pair receiving either a loaded bitmap with its path, or an error.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;

public interface ImageListener {

    public void onComplete(String path, final Bitmap bitmap);

    public void onError();

}
