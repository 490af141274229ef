/*
 * Runs task a against a local com.sun HttpServer that echoes the request method and body, and
 * records which callback of b receives the result through Sink. A byte body or a stream body makes
 * the task POST, and no body makes it GET. A non-200 status goes to the failure callback and is
 * also thrown from a_(). Each test gets a fresh server on a free port, which is stopped
 * afterwards.
 */
package com.igexin.push.f.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

	private HttpServer server;

	/**
	 * Records which of b's two a callbacks the task calls: the exception, or the answer bytes.
	 */
	static class Sink extends b {
		Exception failure;
		byte[] answer;

		@Override
		public void a(Exception failure) {
			this.failure = failure;
		}

		@Override
		public void a(byte[] answer) {
			this.answer = answer;
		}
	}

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, and sink() reads it back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers "<method> <body>", or 404 under /missing.
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = exchange.getRequestBody();
				// Reads the body byte by byte to end of stream, so the echo holds exactly what the
				// task sent.
				for (int c; (c = in.read()) != -1;) {
					body.write(c);
				}
				byte[] answer = (exchange.getRequestMethod() + " " + body).getBytes("UTF-8");
				int status = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
				exchange.sendResponseHeaders(status, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private Sink sink(String path) {
		Sink sink = new Sink();
		// The task gets its URL through field e.
		sink.e = "http://127.0.0.1:" + server.getAddress().getPort() + path;
		return sink;
	}

	@Test
	public void postsWhenThereIsABodyAndGetsOtherwise() throws Exception {
		Sink bytes = sink("/push");
		bytes.f_3 = "cid=1".getBytes("UTF-8");
		new a(bytes).a_();
		assertEquals("POST cid=1", new String(bytes.answer, "UTF-8"));

		// A stream body wins over the byte body.
		Sink stream = sink("/push");
		stream.f_3 = "cid=1".getBytes("UTF-8");
		stream.g_3 = new ByteArrayInputStream("tag=buyer".getBytes("UTF-8"));
		// 9 is the byte length of "tag=buyer". The echo shows that the stream's bytes were sent
		// rather than f_3's.
		stream.h = 9;
		new a(stream).a_();
		assertEquals("POST tag=buyer", new String(stream.answer, "UTF-8"));

		Sink none = sink("/push");
		new a(none).a_();
		// With no body the method is GET and the echoed body is empty, which leaves "GET ".
		assertEquals("GET ", new String(none.answer, "UTF-8"));
		assertNull(none.failure);
	}

	@Test
	public void aStatusOtherThan200IsHandedOnAsAFailure() {
		Sink missing = sink("/missing");
		try {
			new a(missing).a_();
			fail("a 404 must be thrown");
		} catch (Exception thrown) {
			// The exception thrown from a_() must be the same object that was handed to
			// a(Exception).
			assertSame(missing.failure, thrown);
		}
		assertTrue(missing.failure.getMessage(), missing.failure.getMessage().contains("404"));
		// A null answer shows that the answer callback was never called on failure.
		assertNull(missing.answer);
	}
}
