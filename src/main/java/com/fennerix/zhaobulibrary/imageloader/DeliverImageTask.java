/*
 * Runnable carrying a decoded bitmap and its path; running it hands both to the request's
 * completion callback, on the thread that executes it, which ImageDelivery sets to a Handler's
 * thread.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;

class DeliverImageTask implements Runnable {

    final ImageDelivery listener;
    final ImageRequest request;
    final String path;
    final Bitmap bitmap;

    DeliverImageTask(ImageDelivery listener, ImageRequest request, String path, Bitmap bitmap) {
        this.listener = listener;
        this.request = request;
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        request.onComplete(path, bitmap);
    }
}
