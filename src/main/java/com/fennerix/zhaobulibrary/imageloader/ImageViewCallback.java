/*
 * Listener for one display request: on success it caches the bitmap and shows it only if the
 * target is still assigned that path; on error it shows the error resource under the same check.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.graphics.Bitmap;

class ImageViewCallback implements ImageListener {

    final int errorResId;
    final ImageViewTarget target;
    final ImageLoader loader;

    ImageViewCallback(ImageLoader loader, ImageViewTarget target, int resId) {
        this.loader = loader;
        this.target = target;
        errorResId = resId;
    }

    @Override
    public void onComplete(String path, final Bitmap bitmap) {
        loader.imageCache.putBitmap(path, bitmap);

        if (path.equals(loader.viewKeys.get(target.getTargetId()))) {
            target.setBitmap(bitmap);
        }
    }


    @Override
    public void onError() {
        if (target.path.equals(loader.viewKeys.get(target.getTargetId())))
            target.setResource(errorResId);
    }

}
