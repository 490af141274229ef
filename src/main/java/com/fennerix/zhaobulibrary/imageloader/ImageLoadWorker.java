/*
 * Background thread that repeatedly takes image requests from a shared blocking queue, decodes the
 * file at each request's path, and reports the bitmap or the failure through a ResultListener.
 * Several workers share one queue, pause flag and lock; while the flag is set, each worker waits
 * on the lock until notified. quit sets a stop flag and interrupts the thread, so a blocking wait
 * or take returns and the loop exits.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennerix.zhaobulibrary.util.BitmapUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageLoadWorker extends Thread {
    private final BlockingQueue<ImageRequest> requestQueue;
    private final ResultListener resultListener;
    private AtomicBoolean paused;
    private Object pauseLock;
    private volatile boolean stopped = false;

    public ImageLoadWorker(BlockingQueue<ImageRequest> requestQueue, ResultListener resultListener, AtomicBoolean paused, Object pauseLock) {
        this.requestQueue = requestQueue;
        this.resultListener = resultListener;
        this.paused = paused;
        this.pauseLock = pauseLock;
    }

    public void quit(){
        stopped = true;
        interrupt();
    }

    @Override
    public void run() {

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        while (true) {

            if (paused.get()) {
                try {
                    synchronized (pauseLock) {
                        // Re-checks the flag under the lock so a resume that clears it and
                        // notifies before this thread starts waiting is not missed.
                        if (paused.get())
                            pauseLock.wait();
                    }
                } catch (InterruptedException e) {
                    if(stopped)
                        return;
                    e.printStackTrace();
                }
                continue;
            }

            ImageRequest request;
            Bitmap  bitmap;
            try{
                request = requestQueue.take();
            } catch (InterruptedException e){
                if(stopped)
                    return;
                continue;
            }

            // Canceled requests are skipped without decoding and without any callback.
            if(request.isCanceled()){
                request.finish();
                continue;
            }

            try {
                if (request.height > 0 && request.width > 0) {

                    bitmap = BitmapUtils.decodeSampled(request.path, request.width, request.height);

                }else {
                    bitmap = BitmapFactory.decodeFile(request.path);
                }
                // A null decode is turned into an exception so it reaches onLoadFailed like any
                // other error.
                if (bitmap == null)
                    throw new IllegalStateException("cannot decode " + request.path);
                resultListener.onLoadComplete(request, request.path, bitmap);
            } catch (Exception e) {
                resultListener.onLoadFailed(request);
            }

            request.finish();
        }
    }
}
