/*
 * Wraps an image view in a weak reference so pending loads do not keep it alive, and applies
 * bitmaps or resources only while the view still exists.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ImageViewTarget {
    protected Reference<ImageView> imageView;
    public String path;

    final ImageLoader loader;

    public ImageViewTarget(ImageLoader loader, String path, ImageView imageView) {
        this.loader = loader;
        this.path = path;
        this.imageView = new WeakReference<ImageView>(imageView);

    }

    public int getTargetId() {
        final ImageView imageView = this.imageView.get();
        // Falls back to this target's own identity hash once the view is collected, so the id then
        // differs from the view's earlier key.
        return imageView == null ? super.hashCode() : imageView.hashCode();
    }

    public void setBitmap(Bitmap bitmap) {
        final ImageView imageView = this.imageView.get();
        if (imageView != null) {

            imageView.setImageBitmap(bitmap);
        }

    }

    public void setResource(int resId) {

        final ImageView imageView = this.imageView.get();
        if (imageView != null) {

            imageView.setImageResource(resId);

        }

    }


}
