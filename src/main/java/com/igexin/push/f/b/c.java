/*
 * Singleton repeating task: the superclass f schedules the first run after i.a().b() ms. Each run
 * stamps g.G with the current time. If g.o is set, it logs "heartbeatReq", calls into
 * com.igexin.push.core.f and returns without rescheduling; otherwise h() schedules the next run.
 * c() also reschedules unless x is set.
 */
package com.igexin.push.f.b;

import com.igexin.push.core.g;
import com.igexin.push.core.i;

import java.util.concurrent.TimeUnit;

public class c extends f
{
  private static c a_4;

  public c()
  {
    super(i.a().b());
    this.A = true;
  }

  public static c g()
  {
    if (a_4 == null)
      a_4 = new c();
    return a_4;
  }

  @Override
  protected void a()
  {
    com.igexin.push.core.a.f.a().C();
    g.G = System.currentTimeMillis();
    if (g.o)
    {
      com.igexin.a.a.c.a.a("heartbeatReq");
      com.igexin.push.core.f.a().h().f();
      return;
    }
    h();
  }

  public void i()
  {
  }

  @Override
  public final int b()
  {
    return -2147483642;
  }

  @Override
  public void d()
  {
  }

  public void h()
  {
    a(i.a().b(), TimeUnit.MILLISECONDS);
  }

  @Override
  public void c()
  {
    super.c();
    if (!this.x)
      h();
  }
}
