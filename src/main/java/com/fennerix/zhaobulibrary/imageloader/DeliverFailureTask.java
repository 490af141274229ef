/*
 * Runnable that reports a failed load by calling the request's error callback on whichever thread
 * runs it.
 */
package com.fennerix.zhaobulibrary.imageloader;

class DeliverFailureTask implements Runnable {
    final ImageDelivery listener;
    final ImageRequest request;

    DeliverFailureTask(ImageDelivery listener, ImageRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        request.onError();
    }
}
