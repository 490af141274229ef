/*
 * Stores chat partners' nicknames keyed by user id in a private preferences file named "nickname",
 * through one instance shared by the process.
 */
package com.fennerix.buyer.nickname;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天对象的用户ID和昵称, 供会话列表显示名字
 */
public class UserIdCache {

	private static UserIdCache instance;

	private final SharedPreferences prefs;

	private UserIdCache(Context context) {
		prefs = context.getSharedPreferences("nickname", Context.MODE_PRIVATE);
	}

	public static synchronized UserIdCache getInstance(Context context) {
		if (instance == null) {
			// Keeping the application context stops the singleton from holding on to whichever
			// activity asked first.
			instance = new UserIdCache(context.getApplicationContext());
		}
		return instance;
	}

	public void putNickname(String uid, String nickname) {
		prefs.edit().putString(uid, nickname).apply();
	}

	/**
	 * The cached nickname, or the id itself when none is cached.
	 */
	public String getNickname(String uid) {
		return prefs.getString(uid, uid);
	}
}
