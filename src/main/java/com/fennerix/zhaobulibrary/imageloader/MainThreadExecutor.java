/*
 * Executor that posts each command to a Handler, so commands run on that handler's thread rather
 * than the caller's.
 */
package com.fennerix.zhaobulibrary.imageloader;

import android.os.Handler;

import java.util.concurrent.Executor;

class MainThreadExecutor implements Executor {
    final ImageDelivery delivery;
    final Handler handler;
    MainThreadExecutor(ImageDelivery delivery, Handler handler){
        this.delivery = delivery;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
