package com.fennerix.zhaobulibrary.imageloader;

import android.os.Handler;

import java.util.concurrent.Executor;

class MainThreadExecutor implements Executor {
    final ImageDelivery delivery;
    final Handler handler;
    MainThreadExecutor(ImageDelivery overrideDelivery, Handler handler){
        this.delivery = overrideDelivery;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
