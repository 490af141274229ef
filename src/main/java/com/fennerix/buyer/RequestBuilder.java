/*
 * Builds endpoint URLs by adding a path to ApiConfig.BASE_URL, and turns request parameters into
 * one encrypted string. encodeParams joins the URL-encoded pairs as key=value with '&', removes
 * the trailing '&' and passes the result to RsaEncryptor.encrypt. wrapBody puts that result in a
 * new map under the single key "body".
 */
package com.fennerix.buyer;

import android.util.Log;

import com.fennerix.zhaobulibrary.crypto.RsaEncryptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
  public static final String USER_URL = ApiConfig.BASE_URL + "user";
  public static final String SMS_URL = ApiConfig.BASE_URL + "sms";
  public static final String DEMAND_URL = ApiConfig.BASE_URL + "demand";
  public static final String CATEGORY_URL = ApiConfig.BASE_URL + "category";
  public static final String COMMENT_URL = ApiConfig.BASE_URL + "comment";
  public static final String ORDER_URL = ApiConfig.BASE_URL + "order";
  public static final String HOME_URL = ApiConfig.BASE_URL + "home";
  public static final String FABRIC_URL = ApiConfig.BASE_URL + "fabric";
  public static final String ADDRESS_URL = ApiConfig.BASE_URL + "address";
  public static final String EXPRESS_URL = ApiConfig.BASE_URL + "express";
  public static final String SENDSAMPLE_URL = ApiConfig.BASE_URL + "sendsample";
  public static final String VERSION_URL = ApiConfig.BASE_URL + "version";
  public static final String FEEDBACK_URL = ApiConfig.BASE_URL + "feedback";
  public static final String PAY_URL = ApiConfig.BASE_URL + "pay";

  public static Map<String, String> wrapBody(Map<String, String> params) {
    Map<String, String> map = new HashMap<>();
    // encodeParams runs once for this log line and again for the map, so the encryption runs
    // twice.
    Log.i("cdc", "body= "+encodeParams(params));
    map.put("body", encodeParams(params));
    return map;
  }

  public static String encodeParams(Map<String, String> params) {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      // Keys and values are URL-encoded (UTF-8), so an '&' or '=' in a value stays inside it; a
      // null value goes as "null". Pair order follows the map's iteration order, which for a
      // HashMap is unspecified.
      try {
        sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append("&");
      } catch (UnsupportedEncodingException e) {
        // The Java platform must support UTF-8, so this branch is not reached in practice.
        throw new IllegalStateException(e);
      }
    }
    // Drops the last '&': {a=1} gives "a=1&" then "a=1"; an empty map gives "".
    if (sb.length() > 0 && sb.lastIndexOf("&") == sb.length() - 1) {
      sb.deleteCharAt(sb.length() - 1);
    }
    return RsaEncryptor.encrypt(sb.toString());
  }
}
