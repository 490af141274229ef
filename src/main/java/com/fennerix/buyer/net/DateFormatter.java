package com.fennerix.buyer.net;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the server's times, which are Unix seconds.
 */
public class DateFormatter {

	public static String formatDate(Context context, int seconds) {
		// The 1000L widens to long first; int milliseconds would overflow after about 24.8 days.
		return DateUtils.formatDateTime(context, seconds * 1000L,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
	}

	/**
	 * The time relative to now, such as "5 minutes ago" or "2 days ago".
	 */
	public static String formatRelativeTime(Context context, int seconds) {
		return DateUtils.getRelativeTimeSpanString(seconds * 1000L).toString();
	}

	public static String formatDateTime(int seconds) {
		// Uses the device's default time zone and locale.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
	}
}
