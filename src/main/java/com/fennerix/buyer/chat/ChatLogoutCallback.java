/*
 * Wraps the callback passed to ChatSdkHelper.logout, so callers may pass null. In that case every
 * logout event is dropped.
 */
package com.fennerix.buyer.chat;

import com.easemob.EMCallBack;

/**
 * Forwards logout success, progress and errors to an optional caller callback.
 */
class ChatLogoutCallback implements EMCallBack {
    ChatLogoutCallback(ChatSdkHelper helper, EMCallBack callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Each event is checked separately, so a null callback never throws here.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    final ChatSdkHelper helper;

    final EMCallBack callback;
}
