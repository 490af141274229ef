/*
 * Checks how task base f derives its delay and how heartbeat task c acts on the static flag g.o.
 * It also checks that c reschedules itself through a(long, TimeUnit), which the test overrides to
 * record delays in milliseconds.
 */
package com.igexin.push.f.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.igexin.push.core.g;
import com.igexin.push.core.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class HeartbeatTaskTest {

	/**
	 * g.o is static, so it is reset to keep later tests from seeing true.
	 */
	@After
	public void linkDown() {
		g.o = false;
	}

	@Test
	public void delayIsCountedFromTheStartTime() {
		f fromNow = new f(5000) {
			@Override
			protected void a() {
			}
		};
		assertEquals(5000, fromNow.c_5);

		// Started 1000 ms ago with a 5000 ms delay gives about 4000. The bound of 3800 allows up
		// to 200 ms to pass before the check.
		f fromStart = new f(System.currentTimeMillis() - 1000, 5000) {
			@Override
			protected void a() {
			}
		};
		assertTrue("delay " + fromStart.c_5, fromStart.c_5 <= 4000 && fromStart.c_5 > 3800);
	}

	@Test
	public void heartbeatSendsAndStopsWhenTheLinkIsUpAndReschedulesOtherwise() {
		final List<Long> asked = new ArrayList<Long>();
		c heartbeat = new c() {
			@Override
			public void a(long time, TimeUnit unit) {
				asked.add(unit.toMillis(time));
			}
		};
		com.igexin.push.core.f.Link link = com.igexin.push.core.f.a().h();
		int sent = link.heartbeats;
		asked.clear();

		g.o = true;
		// With g.o true, one heartbeat is counted on the link and no reschedule is asked.
		heartbeat.a_();
		assertEquals(sent + 1, link.heartbeats);
		assertTrue(asked.isEmpty());

		g.o = false;
		heartbeat.a_();
		assertEquals(sent + 1, link.heartbeats);
		// With g.o false, no heartbeat is sent and a single reschedule after i.a().b() ms is
		// asked.
		assertEquals(Collections.singletonList(i.a().b()), asked);

		// A failed run reschedules too, unless the task was cancelled.
		asked.clear();
		heartbeat.c();
		assertEquals(1, asked.size());
		// After f(), a failed run through c() asks no further reschedule.
		heartbeat.f();
		heartbeat.c();
		assertEquals(1, asked.size());
	}
}
