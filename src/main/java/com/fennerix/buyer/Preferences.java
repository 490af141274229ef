/*
 * Static helpers that read and write typed values in one private SharedPreferences file named by
 * NAME. Each call fetches the file again from the given Context. Writes go through apply, so the
 * new value can be read at once while the disk write finishes in the background.
 */
package com.fennerix.buyer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain settings, kept in one SharedPreferences file.
 */
public class Preferences {
	private static final String NAME = "fennerix_buyer";

	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getInt(Context context, String key, int defValue) {
		return get(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		get(context).edit().putInt(key, value).apply();
	}

	public static float getFloat(Context context, String key, float defValue) {
		return get(context).getFloat(key, defValue);
	}

	public static String getString(Context context, String key, String defValue) {
		return get(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		get(context).edit().putString(key, value).apply();
	}
}
