/*
 * Feeds JSON payloads through PushManager and checks what the app does with each "act". A
 * "sallerproduct" push must add a needproduct row, show the main screen's new-need badge and post
 * one notification. A "demandstate" push must rewrite the state of a stored needorder row. push
 * delivers a payload and drains the main looper. poll then reads the database repeatedly, because
 * the stores write off the main thread.
 */
package com.fennerix.buyer.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PushYoubuReceiverTest {

    /**
     * The Robolectric application, used for system services, string resources and the chat
     * database helper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sellerProductIsStoredRaisesTheBadgeAndNotifies() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge starts hidden, so the VISIBLE check after the push shows that the push itself
        // raised it.
        assertEquals(View.GONE, activity.findViewById(R.id.newNeedBadge).getVisibility());

        // fabric is a JSON object encoded as a string inside message, hence the doubled escaping.
        // Its fid and the message's did become the productid and needid of the row checked below.
        push("{\"act\":\"sallerproduct\",\"message\":{\"fabric\":\"{\\\"fid\\\":\\\"f7\\\",\\\"name\\\":\\\"linen\\\"}\","
                + "\"did\":\"d1\",\"uid\":\"s1\",\"uptime\":1700000000}}");

        // poll returns the column as text, so the count is compared as the string "1": exactly one
        // row links demand d1 to fabric f7.
        assertEquals("1", poll("select count(*) from needproduct where needid='d1' and productid='f7'", "1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newNeedBadge).getVisibility());
        // Robolectric's NotificationManager shadow keeps every posted notification, so the single
        // push must have posted exactly one.
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        // The expected text is need_order_push_new_tips formatted with 1 for this single push.
        assertEquals(app.getString(R.string.need_order_push_new_tips, 1),
                shadowOf(notifications.get(0)).getContentText().toString());
    }

    @Test
    public void demandStateChangesTheStoredDemand() throws Exception {
        ContentValues values = new ContentValues();
        values.put("id", "d2");
        values.put("state", 1);
        // Demand d2 is written straight into needorder with state 1, so the push has an existing
        // row to change.
        ChatDatabaseHelper.getInstance(app).getWritableDatabase().insert("needorder", null, values);

        push("{\"act\":\"demandstate\",\"message\":{\"did\":\"d2\",\"stat\":3}}");

        // The payload's stat becomes the row's state column, taking d2 from 1 to 3.
        assertEquals("3", poll("select state from needorder where id='d2'", "3"));
    }

    private void push(String payload) {
        // Push is turned on before deliver. Idling the main looper afterwards runs whatever the
        // delivery posted there.
        PushManager.getInstance().turnOnPush(app);
        PushManager.getInstance().deliver(app, payload.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stores write on background threads: reads sql until it answers want (or 5 s pass). */
    private String poll(String sql, String want) throws InterruptedException {
        String value = null;
        // The loop stops as soon as the value matches. A null value means the query found no row
        // yet.
        for (int i = 0; i < 100 && !want.equals(value); i++) {
            // Each round idles the main looper first, so work posted by the store can run before
            // the read.
            shadowOf(Looper.getMainLooper()).idle();
            Cursor cursor = ChatDatabaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, null);
            value = cursor.moveToFirst() ? cursor.getString(0) : null;
            cursor.close();
            if (!want.equals(value)) {
                // The thread sleeps only after a miss, so a match returns without delay.
                Thread.sleep(50);
            }
        }
        // On timeout the last value read is returned, and the caller's assertEquals reports the
        // mismatch.
        return value;
    }
}
