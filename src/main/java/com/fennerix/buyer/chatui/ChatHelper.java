/*
 * App-specific chat helper built on ChatSdkHelper. It supplies the fixed config, caches contacts
 * loaded from the local store, and tracks which screens are showing so that new messages alert the
 * user only then. getInstance casts the base singleton, so that singleton must be a ChatHelper.
 */
package com.fennerix.buyer.chatui;

import android.app.Activity;

import com.easemob.chat.EMMessage;
import com.fennerix.buyer.chat.ChatSdkHelper;
import com.fennerix.buyer.chat.support.ChatConfig;
import com.fennerix.buyer.chat.support.DefaultChatConfig;
import com.fennerix.buyer.chatui.db.ContactStore;
import com.fennerix.buyer.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用的聊天帮助类: 联系人, 前台界面和新消息提醒
 */
public class ChatHelper extends ChatSdkHelper {

    /**
     * 联系人, 为空时从本地数据库读取
     */
    private Map<String, User> contactMap;

    /**
     * 前台的界面, 最近的在前
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ChatHelper getInstance() {
        return (ChatHelper) ChatSdkHelper.getInstance();
    }

    @Override
    protected ChatConfig createConfig() {
        return new DefaultChatConfig(appContext);
    }

    public Map<String, User> getContactMap() {
        // Loaded from the store once and then cached. Before the app context is set this returns
        // null. setContacts replaces the cache without writing anything to the store.
        if (contactMap == null && appContext != null) {
            contactMap = new ContactStore(appContext).getContactList();
        }
        return contactMap;
    }

    public void setContacts(Map<String, User> contacts) {
        contactMap = contacts;
    }

    public void registerActivity(Activity activity) {
        // A screen that is already listed is not moved to the front again.
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * A new message while a screen of the app is in front: the message manager alerts the user.
     */
    public void handleMessage(EMMessage message) {
        if (!activities.isEmpty()) {
            getChatManager().onNewMessage(message);
        }
    }
}
