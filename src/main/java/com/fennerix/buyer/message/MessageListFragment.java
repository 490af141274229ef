/*
 * Lists the chat conversations from the chat SDK's manager, newest last message first, and opens
 * ChatActivity for a tapped row. The list is rebuilt from scratch when the view is created and
 * again on every resume, so messages that arrived while the screen was hidden show up on return.
 * An ErrorLayout stands in as the list's empty view.
 */
package com.fennerix.buyer.message;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.activity.ChatActivity;
import com.fennerix.buyer.nickname.UserIdCache;
import com.fennerix.buyer.view.BaseFragment;
import com.fennerix.buyer.view.ErrorLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息页: 与卖家的会话列表, 新消息在前, 显示未读数
 */
public class MessageListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Precondition: refreshList runs only after onViewCreated has set this adapter.
	 */
	private ConversationAdapter adapter;

	public MessageListFragment(Activity activity) {
		super(activity);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_conversation_history, container, false);
	}

	@Override
	public void onViewCreated(View view) {
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		ErrorLayout errorLayout = (ErrorLayout) rootView.findViewById(R.id.error_layout);
		// The error view is set up once; ListView shows it only while the adapter is empty.
		errorLayout.showError(5);
		listView.setEmptyView(errorLayout);
		adapter = new ConversationAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshList();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}

	/**
	 * 重新读取会话
	 */
	public void refreshList() {
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Conversations with no last message are dropped: the row shows that message, and the
			// sort reads its time.
			if (conversation.getLastMessage() != null) {
				conversations.add(conversation);
			}
		}
		Collections.sort(conversations, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation lhs, EMConversation rhs) {
				long l = lhs.getLastMessage().getMsgTime(), r = rhs.getLastMessage().getMsgTime();
				// Sorts by message time, newest first: with times 200 and 100, the 200
				// conversation comes first. The explicit comparison avoids the overflow that
				// subtracting longs and casting to int could cause.
				return l == r ? 0 : (l > r ? -1 : 1);
			}
		});
		// Replaces the whole list, so conversations the manager no longer returns disappear.
		adapter.clear();
		adapter.addAll(conversations);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String username = adapter.getItem(position).getUserName();
		Intent intent = new Intent(activity, ChatActivity.class);
		// The extra keys groupId and user_name must match the keys ChatActivity reads.
		intent.putExtra("groupId", username);
		intent.putExtra("user_name", UserIdCache.getInstance(activity).getNickname(username));
		activity.startActivity(intent);
	}
}
