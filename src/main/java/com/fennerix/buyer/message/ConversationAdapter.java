/*
 * Builds each conversation row from an EMConversation: it reuses recycled row views and looks up
 * the other party's nickname through UserIdCache.
 */
package com.fennerix.buyer.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.fennerix.buyer.R;
import com.fennerix.buyer.nickname.UserIdCache;

/**
 * 会话列表的一行: 对方名字, 最后一条消息, 未读数
 */
class ConversationAdapter extends ArrayAdapter<EMConversation> {

	ConversationAdapter(Context context) {
		super(context, R.layout.row_chat_history);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against parent but not attached, so the list view can place it itself.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_history, parent, false);
		}
		EMConversation conversation = getItem(position);
		TextView nameText = (TextView) convertView.findViewById(R.id.name);
		TextView messageText = (TextView) convertView.findViewById(R.id.message);
		TextView unreadText = (TextView) convertView.findViewById(R.id.unread_msg_number);
		nameText.setText(UserIdCache.getInstance(getContext()).getNickname(conversation.getUserName()));
		// getLastMessage must not be null; MessageListFragment.refreshList adds only conversations
		// that have a last message.
		messageText.setText(conversation.getLastMessage().getText());
		int unread = conversation.getUnreadMsgCount();
		unreadText.setText(String.valueOf(unread));
		// INVISIBLE rather than GONE, so the badge keeps its space and the row layout stays the
		// same whether or not there are unread messages.
		unreadText.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
