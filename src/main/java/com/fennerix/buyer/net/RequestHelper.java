/*
 * Sends requests through one shared instance built on the application context. get, post, delete
 * and the three alias methods all go through send, which adds credentials, puts the params in the
 * query string for anything but POST or PUT, and queues an ApiRequest. upload builds its own
 * multipart body, and download writes the raw reply to a file while the reply is parsed. The
 * credential step changes the caller's params map in place.
 */
package com.fennerix.buyer.net;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.fennerix.buyer.chat.AccountManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's server requests on VolleyManager's queue. Each request carries the signed-in
 * user's "uid" and "token". GET and DELETE send their params in the query string, POST in the form
 * body, upload as multipart/form-data (File values as file parts).
 */
public class RequestHelper {
	private static RequestHelper instance;

	private final Context context;

	private RequestHelper(Context context) {
		this.context = context;
	}

	/**
	 * synchronized so two threads cannot each create an instance; the first caller's application
	 * context is kept, and the context passed in later calls is ignored.
	 */
	public static synchronized RequestHelper getInstance(Context context) {
		if (instance == null) {
			instance = new RequestHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * A new params map for one request; the user's uid and token are added when it is sent.
	 */
	public static Map<String, String> newParams() {
		// A mutable map, because putUser adds to it later; an unmodifiable map passed to a send
		// method would throw there.
		return new HashMap<String, String>();
	}

	public void get(String url, Map<String, String> params, RequestCallback callback) {
		send(Method.GET, url, params, callback);
	}

	public void post(String url, Map<String, String> params, RequestCallback callback) {
		send(Method.POST, url, params, callback);
	}

	public void delete(String url, Map<String, String> params, RequestCallback callback) {
		send(Method.DELETE, url, params, callback);
	}

	/** A GET. */
	public void request(String url, Map<String, String> params, RequestCallback callback) {
		send(Method.GET, url, params, callback);
	}

	/** A POST, for params that travel in the body (such as RequestBuilder.wrapBody's). */
	public void requestWithBody(String url, Map<String, String> params, RequestCallback callback) {
		send(Method.POST, url, params, callback);
	}

	/** A GET. */
	public void sendRequest(String url, Map<String, String> params, RequestCallback callback) {
		send(Method.GET, url, params, callback);
	}

	private void send(int method, String url, Map<String, String> params, RequestCallback callback) {
		// Runs before the URL is built, so for GET and DELETE the uid and token also end up in the
		// query string.
		putUser(params);
		RequestParams spec = new RequestParams(url, params, new HashMap<String, String>());
		// Only POST and PUT keep the bare URL; DELETE, like GET, gets the params appended, such as
		// url?uid=7&token=t&page=2, in HashMap iteration order.
		String target = method == Method.POST || method == Method.PUT ? url : withQuery(url, params);
		add(new ApiRequest(this, method, target, new StringSuccessListener(this, callback), new ErrorCallback(this, callback),
				callback, method, spec));
	}

	/**
	 * POSTs params as multipart/form-data: java.io.File values as file parts, the others as fields.
	 */
	public void upload(String url, final Map<String, Object> params, RequestCallback callback) {
		// The credentials go into the same map as the files, so they are sent as ordinary form
		// fields.
		putUser(params);
		// Built once per call; the content type and every part separator below must use this same
		// value.
		final String boundary = "----fennerix" + System.currentTimeMillis();
		RequestParams spec = new RequestParams(url, new HashMap<String, String>(), new HashMap<String, String>());
		add(new ApiStringRequest(this, Method.POST, url, new TextSuccessListener(this, callback), new ErrorListener(this, callback),
				new ProgressListener(this, callback), callback, spec) {

			@Override
			public String getBodyContentType() {
				return "multipart/form-data; boundary=" + boundary;
			}

			@Override
			public byte[] getBody() throws AuthFailureError {
				// The body is built entirely in memory, and each file is read whole.
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				try {
					for (Map.Entry<String, Object> entry : params.entrySet()) {
						String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"";
						// Example: uid 7 and pic pointing to a.jpg give one field part holding 7
						// and one file part named a.jpg, each ended by CRLF, then the closing
						// boundary.
						if (entry.getValue() instanceof File) {
							File file = (File) entry.getValue();
							body.write((head + "; filename=\"" + file.getName()
									+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
							body.write(Files.readAllBytes(file.toPath()));
						} else {
							// The value is joined by string concatenation, so a null value is sent
							// as the text null.
							body.write((head + "\r\n\r\n" + entry.getValue()).getBytes(StandardCharsets.UTF_8));
						}
						body.write("\r\n".getBytes(StandardCharsets.UTF_8));
					}
					// The last boundary carries two trailing dashes, which ends the multipart
					// body.
					body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
				} catch (IOException e) {
					// Wrapped because getBody may only throw AuthFailureError.
					throw new UncheckedIOException(e);
				}
				return body.toByteArray();
			}
		});
	}

	/**
	 * GETs url into the file localPath; onSuccess gets localPath.
	 */
	public void download(String url, final String localPath, RequestCallback callback) {
		// No credentials are added here; the URL is fetched exactly as given.
		RequestParams spec = new RequestParams(url, new HashMap<String, String>(), new HashMap<String, String>());
		add(new ApiStringRequest(this, Method.GET, url, new StringSuccessListener(this, callback), new FailureListener(this, callback),
				new TransferProgressListener(this, callback), callback, spec) {

			@Override
			protected Response<String> parseResponse(NetworkResponse response) {
				// parseResponse runs on Volley's worker thread, so the file write happens off the
				// main thread.
				File file = new File(localPath);
				// Creates any missing folders; localPath must have a parent directory, or
				// getParentFile returns null.
				file.getParentFile().mkdirs();
				// The whole reply is already in memory as response.data and is written in one go,
				// overwriting any existing file.
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(response.data);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				// A null cache entry, so Volley does not cache the download.
				return Response.success(localPath, null);
			}
		});
	}

	private void putUser(Map<String, ? super String> params) {
		AccountManager account = AccountManager.getInstance(context);
		// Both must be set; if either is null, neither is added and the request goes out without
		// credentials.
		if (account.getUid() != null && account.getToken() != null) {
			params.put("uid", account.getUid());
			params.put("token", account.getToken());
		}
	}

	/**
	 * Uri.Builder percent-encodes keys and values; any query already in url is kept, and the new
	 * params are appended after it.
	 */
	private static String withQuery(String url, Map<String, String> params) {
		Uri.Builder builder = Uri.parse(url).buildUpon();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder.build().toString();
	}

	private void add(Request<?> request) {
		VolleyManager.getRequestQueue().add(request);
	}
}
