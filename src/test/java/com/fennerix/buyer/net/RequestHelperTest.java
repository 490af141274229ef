/*
 * Starts a local HTTP server on a system-chosen port for each test and sends requests to it
 * through RequestHelper, as the user saved in setUp. The first test checks that a 200 JSON reply
 * reaches onJsonSuccess. The second checks that a 400 reply reaches onError and that its message
 * field is shown as the latest toast. The handler records the parameters it received so each test
 * can confirm that uid u7 and token tk7 were added to the caller's own parameters. Replies come
 * back on the main looper, so every test calls waitForReply before asserting.
 */
package com.fennerix.buyer.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.fennerix.buyer.chat.AccountManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {
	private HttpServer server;
	private String baseUrl;
	/** What the server last received: the query string for GET, the form body for POST. */
	private volatile String received;

	private JSONObject reply;
	private VolleyError error;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and baseUrl is built from the port actually
		// bound, so the tests never depend on a fixed port.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
		Application app = RuntimeEnvironment.getApplication();
		VolleyManager.init(app);
		ToastUtils.init(app);
		// The uid u7 and token tk7 saved here are what both tests later look for in the received
		// parameters.
		AccountManager.getInstance(app).saveAccount("13800000000", "secret1", "u7", "tk7", null, null, 0, 0, 0f);
	}

	@After
	public void tearDown() {
		// A delay of 0 closes the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		// A GET carries its parameters in the raw query string and a POST in its form body, so
		// received holds them in either case.
		received = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery() : body.toString("UTF-8");
		// Any path ending in /refuse gets status 400 with a message field; every other path gets
		// status 200 with amount 12.5.
		boolean refused = exchange.getRequestURI().getPath().endsWith("/refuse");
		byte[] out = (refused ? "{\"message\":\"wrong password\"}" : "{\"amount\":12.5}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(refused ? 400 : 200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private final JsonRequestCallback callback = new JsonRequestCallback() {
		@Override
		public void onJsonSuccess(JSONObject json) {
			reply = json;
		}

		@Override
		public void onError(VolleyError e) {
			// The base class's own error handling runs first, and then the error is stored for the
			// assertions.
			super.onError(e);
			error = e;
		}
	};

	private void waitForReply() throws InterruptedException {
		// The wait stops at the first reply or error, or after 1000 rounds of about 10 ms; if it
		// times out, the null checks below fail.
		for (int i = 0; i < 1000 && reply == null && error == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void aGoodReplyReachesOnJsonSuccessAndTheQueryCarriesTheUser() throws Exception {
		Map<String, String> params = RequestHelper.newParams();
		params.put("type", "wallet");
		RequestHelper.getInstance(RuntimeEnvironment.getApplication()).get(baseUrl + "home", params, callback);
		waitForReply();

		assertNull(error);
		assertEquals(12.5, reply.getDouble("amount"), 0);
		// Passing received as the failure message shows exactly what the server got whenever a
		// parameter is missing.
		assertTrue(received, received.contains("type=wallet") && received.contains("uid=u7") && received.contains("token=tk7"));
	}

	@Test
	public void anHttpErrorReachesOnErrorAndShowsTheServersMessage() throws Exception {
		Map<String, String> params = RequestHelper.newParams();
		params.put("telnum", "13800000000");
		RequestHelper.getInstance(RuntimeEnvironment.getApplication()).post(baseUrl + "user/refuse", params, callback);
		waitForReply();

		assertNull(reply);
		assertEquals(400, error.networkResponse.statusCode);
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		assertTrue(received, received.contains("telnum=13800000000") && received.contains("uid=u7"));
	}
}
