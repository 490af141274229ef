package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.Executor;

public class ImageDelivery implements ResultListener {

    /** Used for posting responses, typically to the main thread. */
    private final Executor executor;

    /**
     * Creates a new response delivery interface.
     * @param handler {@link Handler} to post responses on
     */
    public ImageDelivery(final Handler handler) {
        // Make an Executor that just wraps the handler.
        executor = new MainThreadExecutor(this,handler);
    }

    @Override
    public void onLoadComplete(ImageRequest request, String path, Bitmap bitmap) {
        executor.execute(new DeliverImageTask(this, request, path, bitmap));
    }

    @Override
    public void onLoadFailed(ImageRequest request) {
        executor.execute(new DeliverFailureTask(this, request));
    }
}
