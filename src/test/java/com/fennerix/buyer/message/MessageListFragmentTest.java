/*
 * Follows one incoming chat text through the buyer app from end to end. A chat account is created
 * and logged in with EMChatManager, and a nickname is stored for the sender. A message is then
 * delivered while MainActivity is up. The test checks the unread badge and the conversation row,
 * opens the chat from that row, and expects the unread count to clear. It then sends a reply
 * through the chat screen. NoCallback turns any login error into a test failure.
 */
package com.fennerix.buyer.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.activity.ChatActivity;
import com.fennerix.buyer.nickname.UserIdCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MessageListFragmentTest {

    @Test
    public void sellerMessageShowsWithItsUnreadCountAndInTheChatWhereATextIsSent() throws Exception {
        EMChatManager chat = EMChatManager.getInstance();
        // The account must exist before login; login reports to NoCallback, which fails the test
        // on error.
        chat.createAccountOnServer("13800000001", "secret");
        chat.login("13800000001", "secret", new NoCallback());
        // The nickname is stored before MainActivity is built, and the conversation row is later
        // checked for it rather than for the sender id.
        UserIdCache.getInstance(RuntimeEnvironment.getApplication()).putNickname("seller7", "Linen House");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        chat.deliverMessage("seller7", "we have it in blue");
        // Delivery hands work to the main looper; idling it lets the badge and the list update
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        TextView badge = (TextView) main.findViewById(R.id.msgUnreadCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Clicking tab_item switches the pager to the page holding the conversation list.
        main.findViewById(R.id.tab_item).performClick();
        ListView conversations = (ListView) main.findViewById(R.id.viewPager).findViewById(R.id.list);
        assertEquals(1, conversations.getAdapter().getCount());
        // getView with a null convertView builds a fresh row straight from the adapter, without
        // needing a layout pass.
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("Linen House", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("we have it in blue", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_msg_number)).getText().toString());

        // The item click only records the started intent in the shadow, so the chat screen is
        // built by hand from that intent.
        conversations.performItemClick(row, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        ListView messages = (ListView) chatScreen.findViewById(R.id.list);
        assertEquals("we have it in blue", ((EMMessage) messages.getAdapter().getItem(0)).getText());
        // Opening the conversation marks it read, so the manager's unread count drops from 1 to 0.
        assertEquals(0, chat.getUnreadMsgsCount());

        ((TextView) chatScreen.findViewById(R.id.et_sendmessage)).setText("send me a sample");
        chatScreen.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sent text is appended to the same adapter: the received message stays at position 0
        // and the reply is at position 1.
        assertEquals(2, messages.getAdapter().getCount());
        View sent = messages.getAdapter().getView(1, null, messages);
        assertEquals("send me a sample", ((TextView) sent.findViewById(R.id.tv_chatcontent)).getText().toString());
    }

    /**
     * Login callback that ignores success and progress but fails the test with the server's
     * message on error.
     */
    private static class NoCallback implements EMCallBack {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
            throw new AssertionError(message);
        }

        public void onProgress(int progress, String status) {
        }
    }
}
