package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the Getui push SDK's PushManager: the client id (made once per install), the
 * tags and whether push is on, kept in the app's preferences. It hands its messages to the app as
 * broadcasts of {@link #ACTION} (the receiver the manifest registers): action 10002 with the client id
 * on initialize, action 10001 with a payload when the push service delivers a message.
 */
public class PushManager {

	public static final String ACTION = "com.igexin.sdk.action.PUSH";

	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", getClientid(context));
		context.sendBroadcast(intent);
	}

	/** The push service's side: delivers a transparent message to the app while push is on. */
	public void deliver(Context context, byte[] payload) {
		if (!prefs(context).getBoolean("pushon", false)) {
			return;
		}
		Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
		intent.putExtra("action", 10001);
		intent.putExtra("payload", payload);
		intent.putExtra("taskid", UUID.randomUUID().toString());
		intent.putExtra("messageid", UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}

	public synchronized String getClientid(Context context) {
		SharedPreferences prefs = prefs(context);
		String clientId = prefs.getString("clientid", null);
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("clientid", clientId).commit();
		}
		return clientId;
	}

	/** Replaces the client's tags; answers 0 (done). */
	public int setTag(Context context, Tag[] tags) {
		Set<String> names = new HashSet<String>();
		for (Tag tag : tags) {
			names.add(tag.getName());
		}
		prefs(context).edit().putStringSet("tags", names).commit();
		return 0;
	}

	public void turnOnPush(Context context) {
		prefs(context).edit().putBoolean("pushon", true).commit();
	}

	public void turnOffPush(Context context) {
		prefs(context).edit().putBoolean("pushon", false).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
	}
}
