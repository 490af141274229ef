/*
 * Pulls the status code out of a payment result string and ignores the other fields.
 */
package com.fennerix.buyer.entity;

/**
 * 支付结果，由 resultStatus={9000};memo={...};result={...} 形式的字符串解析
 */
public class Result {

	private static final String STATUS_KEY = "resultStatus={";

	private String resultStatus;//9000：支付成功 8000：处理中

	public Result(String rawResult) {
		// A null string, or one without the key, leaves resultStatus null.
		int start = rawResult == null ? -1 : rawResult.indexOf(STATUS_KEY);
		if (start >= 0) {
			start += STATUS_KEY.length();
			int end = rawResult.indexOf('}', start);
			// For resultStatus={9000};memo={} the text between the braces gives 9000; with no
			// closing brace, the rest of the string is taken.
			resultStatus = end < 0 ? rawResult.substring(start) : rawResult.substring(start, end);
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
