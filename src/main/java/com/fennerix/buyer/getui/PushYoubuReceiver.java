/*
 * Handles push broadcasts whose "action" extra selects the work: action 10001 carries a byte
 * payload parsed as JSON, and its "act" field picks either a new seller product or a demand status
 * change. A new product raises the order's message count, saves the product to the local table,
 * raises the app's new-product count, posts a ProductChangedEvent, triggers the chat notifier and
 * stores an incremented unread count, which showNotification then displays. A status change posts
 * a DemandStatusEvent and writes the status locally. JSON and mapping errors are printed, and the
 * rest of that payload is skipped.
 */
package com.fennerix.buyer.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.easemob.chat.EMNotifier;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.Preferences;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.NeedProductInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.event.DemandStatusEvent;
import com.fennerix.buyer.event.ProductChangedEvent;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.sqlite.async.NeedOrderDao;
import com.fennerix.buyer.sqlite.async.NeedProductDao;
import com.fennerix.zhaobulibrary.util.ProcessUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.json.JSONException;
import org.json.JSONObject;

public class PushYoubuReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.i("PushYoubuReceiver", "onReceive() action=" + bundle.getInt("action"));

		// 10001 carries a data payload and 10002 a client id; any other action value is ignored.
		switch (bundle.getInt("action")) {
			case 10001:
				// 获取透传数据
				byte[] payload = bundle.getByteArray("payload");

				String taskid = bundle.getString("taskid");
				String messageid = bundle.getString("messageid");

				// With no payload, nothing is done for this broadcast.
				if (payload != null) {
					// Decoded with the platform default charset.
					String data = new String(payload);
					Log.i("PushYoubuReceiver", "Got Payload:" + data);
					try {
						JSONObject dataObj = new JSONObject(data);
						// A missing "act" throws JSONException, which is caught below; an unknown
						// act matches neither branch, so nothing happens.
						String act = dataObj.getString("act");
						if ("sallerproduct".equals(act)) {
							JSONObject msgObj = dataObj.getJSONObject("message");
							String fabricJson = msgObj.getString("fabric");
							String did = msgObj.getString("did");
							String uid = msgObj.getString("uid");
							// optInt yields 0 when uptime is absent or not numeric, while the
							// getString calls above throw instead.
							int uptime = msgObj.optInt("uptime");
							// This runs before the fabric JSON is parsed, so a mapping failure
							// below still leaves this count raised.
							new NeedOrderDao(context).incrementMessageCounts(did, uptime, 1);
							// 放入新商品的已读表
							ProductInfoTypeReference typeRef = new ProductInfoTypeReference(this);
							// A malformed fabric string throws JsonParseException or
							// JsonMappingException; both are caught below.
							ProductInfo prodInfo = JsonMapperProvider.getMapper().readValue(fabricJson, typeRef);
							new NeedProductDao(context).save(new NeedProductInfo(did, prodInfo.getFid()));
							// 将新产品+1
							MyApplication.getInstance().addNewNeedProductCount(1);
							// 通知界面
							ProductChangedEvent event = new ProductChangedEvent(did, uptime);
							EventBus.getDefault().post(event);
							// 通知栏
							EMNotifier notifier = EMNotifier.getInstance(context);
							notifier.notifyOnNewMsg();

							// Read, add one, write back: a stored 2 becomes 3, and that 3 is what
							// the notification text shows.
							int unreadPushCount = Preferences.getInt(context, "unread_push_count", 0) + 1;
							Preferences.putInt(context, "unread_push_count", unreadPushCount);

							// The status bar notice is shown when this code runs in the main app
							// process, where the manifest's receiver runs.
							if (context.getPackageName().equals(ProcessUtil.getProcessName(context))) {
								// 系统状态栏
								showNotification(context, unreadPushCount);
							}
						} else if ("demandstate".equals(act)) {
							JSONObject msgObj = dataObj.getJSONObject("message");
							String did = msgObj.getString("did");
							// getInt throws if stat is missing or not a number, so neither the
							// event nor the database update happens.
							int stat = msgObj.getInt("stat");
							// 通知更新UI
							EventBus.getDefault().post(new DemandStatusEvent(did, stat));
							// 更新本地数据库数据
							new NeedOrderDao(context).updateStatus(did, stat);

						}
					} catch (JSONException e) {
						// Failures are only printed; the receiver returns normally, and any counts
						// already written stay written.
						e.printStackTrace();
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;

			case 10002:
				// 获取ClientID(CID)
				String cid = bundle.getString("clientid");
				break;

			default:
				break;
		}
	}

	/**
	 * Builds an auto-cancelling notice that opens MainActivity with extra "tag" set to 1.
	 */
	private void showNotification(Context context, int newPushCount) {
		Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
		// NEW_TASK is required to start an activity from a receiver's context; CLEAR_TASK drops
		// the existing task first.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("tag", 1);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes its
		// extras on each push.
		PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 实例化Notification对象
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		Notification notification = builder.setContentTitle(context.getText(R.string.title_notification_new_message))
				.setContentText(context.getString(R.string.need_order_push_new_tips, newPushCount))
				.setTicker(context.getText(R.string.new_push_notification_ticker))
				.setContentIntent(pendingIntent).setSmallIcon(R.drawable.icon_tiger)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true).build();

		// 把它传给状态栏
		notificationManager.notify(10011, notification);
	}

}
