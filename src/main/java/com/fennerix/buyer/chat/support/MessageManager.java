/*
 * Alerts the user of a new chat message through the SDK notifier, then passes the message to an
 * optional listener. init must be called first, because onNewMessage hands the stored context to
 * the notifier.
 */
package com.fennerix.buyer.chat.support;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;

/**
 * 新消息提醒
 */
public class MessageManager {

    private Context context;

    private MessageManagerListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setListener(MessageManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Alerts the user and tells the listener, if one is set.
     */
    public void onNewMessage(EMMessage message) {
        EMNotifier.getInstance(context).notifyOnNewMsg();
        if (listener != null) {
            listener.onNewMessage(message);
        }
    }
}
