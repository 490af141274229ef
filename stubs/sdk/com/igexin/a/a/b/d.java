package com.igexin.a.a.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stands in for the Getui push SDK's task scheduler: a(task) takes a task in, d() starts the
 * tasks taken in, each running on the scheduler's threads once its delay is over.
 */
public class d {

	private static d instance;

	private final ScheduledExecutorService runner = Executors.newScheduledThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "igexin-task");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final List<com.igexin.a.a.d.d> taken = new ArrayList<com.igexin.a.a.d.d>();

	public static synchronized d c() {
		if (instance == null) {
			instance = new d();
		}
		return instance;
	}

	public synchronized void a(com.igexin.a.a.d.d task) {
		taken.add(task);
	}

	public void d() {
		List<com.igexin.a.a.d.d> tasks;
		synchronized (this) {
			tasks = new ArrayList<com.igexin.a.a.d.d>(taken);
			taken.clear();
		}
		for (com.igexin.a.a.d.d task : tasks) {
			task.start(runner);
		}
	}
}
