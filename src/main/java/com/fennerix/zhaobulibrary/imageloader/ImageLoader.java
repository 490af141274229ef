/*
 * Shows image files in image views: display checks the cache, shows the error image, and queues a
 * prioritized request that a fixed pool of worker threads decodes. Results are posted to the main
 * looper's Handler through ImageDelivery, and callbacks update a view only while its entry in
 * viewKeys still names the requested path. A newer display into the same view cancels the request
 * recorded for it in requestMap. pause and resume toggle a flag shared with the workers, and stop
 * interrupts them.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads images from file paths on worker threads and shows them in image views.
 */
public class ImageLoader {
    /**
     * Source of request sequence numbers; lower numbers are loaded first.
     */
    private AtomicInteger sequenceGenerator = new AtomicInteger();
    /**
     * Ordered by ImageRequest.compareTo, so the lowest sequence number is taken first; 20 is only
     * the initial capacity.
     */
    private final PriorityBlockingQueue<ImageRequest> requestQueue = new PriorityBlockingQueue<ImageRequest>(20);
    private ImageLoadWorker[] workers;
    private AtomicBoolean paused = new AtomicBoolean(false);
    private Object pauseLock = new Object();
    private ImageDelivery delivery;
    public ImageCache imageCache;

    /**
     * Maps a target id (the view's hashCode) to the path it should show now; ImageViewCallback
     * reads it to drop stale results.
     */
    Map<Integer, String> viewKeys = Collections.synchronizedMap(new HashMap<Integer, String>());
    private Map<Integer, ImageRequest> requestMap = Collections.synchronizedMap(new HashMap<Integer, ImageRequest>());
    public ImageLoader(int threadPoolSize, ImageCache imageCache) {
        this.imageCache = imageCache;
        workers = new ImageLoadWorker[threadPoolSize];

        // Workers deliver through this, so callbacks run on the main thread.
        delivery = new ImageDelivery(new Handler(Looper.getMainLooper()));

        startWorkers();
    }

    public ImageLoader(ImageCache imageCache) {
        this(4, imageCache);
    }


    private void startWorkers() {
        for (int i = 0; i < workers.length; i++) {
            ImageLoadWorker worker = new ImageLoadWorker(requestQueue, delivery, paused, pauseLock);
            workers[i] = worker;
            worker.start();
        }
    }


    /**
     * Stops the worker threads and forgets which path each view is waiting for.
     */
    public void stop() {
        for (int i = 0; i < workers.length; i++) {
            if (workers[i] != null) {
                workers[i].quit();
            }
        }

        viewKeys.clear();
    }

    /**
     * Adds a request to the dispatch queue.
     */
    public void enqueue(ImageRequest request) {
        requestQueue.add(request);
    }

    /**
     * Shows the image at the given path in the view, showing the error image until it is loaded.
     */
    public void display(String path, final ImageView imageView, int errorImageId, int width, int height) {
        displayInto(path, new ImageViewTarget(this, path, imageView), errorImageId, width, height);
    }

    public void displayInto(String path, final ImageViewTarget target, int errorImageId, int width, int height) {
        if (TextUtils.isEmpty(path))
            return;

        // cancel only marks the old request; a worker that already took it still decodes and
        // delivers, and viewKeys filters the result.
        ImageRequest existingReq = requestMap.get(target.getTargetId());
        if (existingReq != null) {
            existingReq.cancel();

        }
        Bitmap bitmap = imageCache.getBitmap(path);
        // Recorded before branching so even a cache hit overrides any pending load's claim on this
        // view.
        viewKeys.put(target.getTargetId(), path);

        if (bitmap != null) {

            target.setBitmap(bitmap);

        } else {

            target.setResource(errorImageId);

            ImageRequest request = new ImageRequest(path, new ImageViewCallback(this, target, errorImageId), width, height);
            request.setSequence(nextSequence());
            request.setTag(path);
            enqueue(request);
            requestMap.put(target.getTargetId(), request);

        }
    }


    /**
     * Removes by imageView.hashCode(), matching getTargetId while the view is alive, so later
     * callbacks for it find no path and leave the view alone.
     */
    public void cancelDisplay(ImageView imageView) {
        if (imageView != null)
            viewKeys.remove(imageView.hashCode());
    }

    public void pause() {
        paused.set(true);
    }

    public void resume() {
        paused.set(false);
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }


    public int nextSequence(){
        return sequenceGenerator.incrementAndGet();
    }




}
