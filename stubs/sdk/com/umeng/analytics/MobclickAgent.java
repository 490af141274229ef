package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for the Umeng analytics SDK. There is no analytics server, so there are no online
 * parameters to fetch.
 */
public class MobclickAgent {

	/**
	 * Empty in this stub, so no online parameters are fetched, unlike the Umeng SDK, which fetches
	 * them from its server.
	 */
	public static void updateOnlineConfig(Context context) {
	}
}
