package com.fennerix.buyer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Makes the API server stand-in (stubs/server, apiserver.ApiServer) answer at ApiConfig.BASE_URL's
 * port for the tests and the launcher: when nothing answers there, it starts the server in this JVM,
 * in a class loader of its own (outside Robolectric's sandbox, so a second sandbox finds it running
 * through the port) and on daemon threads.
 */
public final class ApiServerStarter {

	private ApiServerStarter() {
	}

	public static synchronized void ensureRunning() {
		final int port = URI.create(ApiConfig.BASE_URL).getPort();
		// A server already listening on the port, such as one started from another sandbox, is
		// reused.
		if (answers(port)) {
			return;
		}
		final Throwable[] failure = new Throwable[1];
		Thread starter = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String name = "apiserver/ApiServer.class";
					String location = ClassLoader.getSystemClassLoader().getResource(name).toString();
					// The classpath root is the class's URL minus its file name. Its parent is the
					// platform loader, so the server's classes load apart from the test class path
					// and the sandbox.
					URLClassLoader loader = new URLClassLoader(new URL[] {new URL(location.substring(0, location.length() - name.length()))},
							ClassLoader.getPlatformClassLoader());
					loader.loadClass("apiserver.ApiServer").getMethod("start", int.class, Path.class)
							.invoke(null, port, Paths.get(System.getProperty("apiserver.dir", "stubs/server")));
				} catch (InvocationTargetException e) {
					// Keeps the server's own exception rather than the reflection wrapper.
					failure[0] = e.getCause();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		}, "api-server-starter");
		// The server's threads take the daemon flag of the thread that starts it.
		starter.setDaemon(true);
		starter.start();
		try {
			// Blocks until start returns. An interrupt ends the wait, but the flag is set again
			// for the caller.
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (failure[0] != null) {
			throw new IllegalStateException("the API server stand-in did not start", failure[0]);
		}
	}

	private static boolean answers(int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress("localhost", port), 1000);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
