package com.igexin.a.a.d;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the Getui push SDK's task base: a task that the scheduler (com.igexin.a.a.b.d)
 * runs once its delay (a(long, TimeUnit)) is over. a_() is the run; c() is told when a run threw,
 * d() when the task is done (its run ended with no further run asked for), e() when it was
 * cancelled (f()) before it ran. Flags: x cancelled, z set by a subclass when it has finished,
 * A the task repeats (asking for a delay after it has run schedules another run).
 */
public abstract class d implements Runnable {

	protected boolean x;

	protected boolean z;

	protected boolean A;

	private long delay;

	private boolean ran;

	private ScheduledExecutorService runner;

	private ScheduledFuture<?> next;

	/** level is the SDK's priority level; this scheduler runs tasks in the order they fall due. */
	public d(int level) {
	}

	public void a(long time, TimeUnit unit) {
		synchronized (this) {
			delay = unit.toMillis(time);
			if (runner == null || (ran && !A)) {
				return;
			}
		}
		start(runner);
	}

	/** Called by the scheduler: the task runs once its delay (counted from now) is over. */
	public synchronized void start(ScheduledExecutorService runner) {
		if (x) {
			return;
		}
		this.runner = runner;
		if (next != null) {
			next.cancel(false);
		}
		next = runner.schedule(this, Math.max(0, delay), TimeUnit.MILLISECONDS);
	}

	@Override
	public final void run() {
		ScheduledFuture<?> current;
		synchronized (this) {
			current = next;
			ran = true;
		}
		if (x) {
			e();
			return;
		}
		try {
			a_();
		} catch (Throwable t) {
			c();
		}
		synchronized (this) {
			if (next != current) {
				return;
			}
		}
		d();
	}

	public void a_() {
	}

	public int b() {
		return 0;
	}

	public void c() {
	}

	public void d() {
	}

	protected void e() {
	}

	public void f() {
		synchronized (this) {
			x = true;
			if (next != null) {
				next.cancel(false);
			}
		}
	}
}
