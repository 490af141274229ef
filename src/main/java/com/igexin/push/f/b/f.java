package com.igexin.push.f.b;

import java.util.concurrent.TimeUnit;

public abstract class f extends com.igexin.a.a.d.d
{
  long c_5;

  public f(long delay)
  {
    this(0L, delay);
  }

  public f(long startTime, long delay)
  {
    super(5);
    // When a start time is given, the delay is counted from that time.
    // The delay is counted from startTime. For example, a start 1000 ms ago with a 5000 ms delay
    // gives 4000 ms. A start far enough in the past gives a negative delay.
    if (startTime > 0L)
      this.c_5 = delay + (startTime - System.currentTimeMillis());
    else
      this.c_5 = delay;
    a(this.c_5, TimeUnit.MILLISECONDS);
  }

  @Override
  public final void a_()
  {
    super.a_();
    a();
  }

  protected abstract void a();

  @Override
  protected void e()
  {
  }
}
