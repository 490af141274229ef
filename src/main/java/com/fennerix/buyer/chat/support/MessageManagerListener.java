/*
 * Callback that MessageManager invokes after it has alerted the user of a message.
 */
package com.fennerix.buyer.chat.support;

import com.easemob.chat.EMMessage;

/**
 * 新消息通知的回调
 */
public interface MessageManagerListener {

    void onNewMessage(EMMessage message);
}
