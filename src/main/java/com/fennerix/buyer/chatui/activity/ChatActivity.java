/*
 * One-to-one chat screen that shows every message in the conversation with the user named by the
 * "groupId" extra and sends typed text to that user. refresh is the single redraw path: it marks
 * messages read and reloads the adapter from the conversation. New-message events are received
 * from onResume to onStop, and only messages from this peer trigger a redraw. A send triggers a
 * redraw when it succeeds. SDK callbacks arrive off the UI thread, so both paths post refresh
 * through runOnUiThread.
 */
package com.fennerix.buyer.chatui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.adapter.MessageAdapter;
import com.fennerix.buyer.net.ToastUtils;

/**
 * 与一个用户的聊天: extra "groupId" 是对方的用户名, "user_name" 是显示的名字
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener {

    private String toChatUsername;
    private EMConversation conversation;
    private MessageAdapter adapter;
    private ListView listView;
    private EditText messageEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        toChatUsername = getIntent().getStringExtra("groupId");
        String name = getIntent().getStringExtra("user_name");
        // Falls back to the user name when no display name is passed.
        getSupportActionBar().setTitle(TextUtils.isEmpty(name) ? toChatUsername : name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list);
        messageEdit = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(this);

        // The conversation, adapter and list are all set before refresh runs, because refresh uses
        // all three.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        adapter = new MessageAdapter(this, toChatUsername);
        listView.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onStop, so messages that arrive while the screen is
        // stopped are picked up by the refresh below instead.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
        refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /**
     * Shows all messages of the conversation, marked read, scrolled to the newest.
     */
    void refresh() {
        conversation.markAllMessagesAsRead();
        adapter.clear();
        adapter.addAll(conversation.getAllMessages());
        // Selecting the last index scrolls the list to the newest message.
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        EMMessage message = (EMMessage) event.getData();
        // Messages from other users are ignored. The cast relies on new-message events being the
        // only kind registered.
        if (toChatUsername.equals(message.getFrom())) {
            runOnUiThread(new Runnable() {
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        String text = messageEdit.getText().toString();
        // Empty text sends nothing, but whitespace-only text is still sent.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMChatManager.getInstance().sendMessage(new EMMessage(toChatUsername, text), new EMCallBack() {
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The input is cleared only after the SDK reports success, so text from a
                        // failed send stays for another try.
                        messageEdit.setText("");
                        refresh();
                    }
                });
            }

            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showToast(R.string.send_fail);
                    }
                });
            }

            public void onProgress(int progress, String status) {
            }
        });
    }
}
