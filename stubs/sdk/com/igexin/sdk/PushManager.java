package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the Getui push SDK's PushManager: the client id (made once per install), the
 * tags and whether push is on, kept in the app's preferences.
 */
public class PushManager {

	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		getClientid(context);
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
