/*
 * Holds one load job's path and target size, forwards completion and error to an optional
 * listener, and orders itself in the priority queue by sequence number.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;

public class ImageRequest implements ImageListener, Comparable<Object> {
    public String path;
    public int width;
    public int height;

    @Override
    public int compareTo(Object another) {//lower sequence numbers come first

        // The cast throws ClassCastException if compared with anything but an ImageRequest.
        return compareSequence((ImageRequest)another);
    }



    private Object tag;

    private boolean canceled = false;


    public ImageListener listener;

    public ImageRequest(String path, ImageListener listener, int width, int height) {
        this.path = path;
        this.listener = listener;
        this.height = height;
        this.width = width;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Must be set before the request is queued; compareSequence unboxes it, so a null sequence
     * throws.
     */
    public Integer sequence;

    @Override
    public void onComplete(String path, final Bitmap bitmap) {
        if (listener != null) {
            listener.onComplete(path, bitmap);
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onError();
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public void finish() {
    }

    public int compareSequence(ImageRequest another){
        // Subtraction ordering; for example, sequences 3 and 7 give -4, so 3 is taken first.
        return sequence - another.sequence;//lowest sequence first out of queue
    }

}
