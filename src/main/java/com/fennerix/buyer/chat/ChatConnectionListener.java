/*
 * Turns chat SDK connection events into ChatSdkHelper hooks. Code -1023 calls onRemoved, code
 * -1014 calls onConflict, and any other code is passed to onDisconnected.
 */
package com.fennerix.buyer.chat;

import com.easemob.EMConnectionListener;

class ChatConnectionListener implements EMConnectionListener {
    ChatConnectionListener(ChatSdkHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDisconnected(int error) {
        // -1023: 账号被移除；-1014: 账号在其他地方登录
        if (error == -1023) {
            helper.onRemoved();
        } else if (error == -1014) {
            helper.onConflict();
        } else {
            // Any code other than the two above reaches the hook unchanged.
            helper.onDisconnected(error);
        }
    }

    @Override
    public void onConnected() {
        helper.onConnected();
    }

    final ChatSdkHelper helper;
}
