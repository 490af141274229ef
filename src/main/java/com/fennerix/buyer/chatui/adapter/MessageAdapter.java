/*
 * Lists chat messages as text rows. A message from the peer sits on the left and any other message
 * on the right, so the user's own messages show on the right.
 */
package com.fennerix.buyer.chatui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.fennerix.buyer.R;

/**
 * 聊天消息: 收到的靠左, 发出的靠右
 */
public class MessageAdapter extends ArrayAdapter<EMMessage> {

    private final String toChatUsername;

    public MessageAdapter(Context context, String toChatUsername) {
        super(context, R.layout.row_message, R.id.tv_chatcontent);
        this.toChatUsername = toChatUsername;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row. Gravity is set on every call because a reused
        // row would otherwise keep its previous alignment.
        TextView view = (TextView) super.getView(position, convertView, parent);
        EMMessage message = getItem(position);
        view.setText(message.getText());
        view.setGravity(toChatUsername.equals(message.getFrom()) ? Gravity.LEFT : Gravity.RIGHT);
        return view;
    }
}
