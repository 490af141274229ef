/*
 * Stores each invitation as a new row of the invitemessage table in the shared app database. Row
 * ids come from AUTOINCREMENT, so saving the same invitation twice gives two rows.
 */
package com.fennerix.buyer.chatui.db;

import android.content.ContentValues;
import android.content.Context;

import com.fennerix.buyer.chatui.domain.InviteMessage;

/**
 * 邀请消息的本地存储
 */
public class ChatHistoryManager {

    static final String TABLE = "invitemessage";

    private final ChatDatabaseHelper dbHelper;

    public ChatHistoryManager(Context context) {
        dbHelper = ChatDatabaseHelper.getInstance(context);
    }

    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("groupid", message.getGroupId());
        values.put("reason", message.getReason());
        // The time is the millisecond timestamp set when the InviteMessage was built.
        values.put("time", message.getTime());
        dbHelper.getWritableDatabase().insert(TABLE, null, values);
    }
}
