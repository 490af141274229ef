package com.igexin.push.f.b;

import java.util.concurrent.TimeUnit;

public abstract class f extends com.igexin.a.a.d.d
{
  long c_5;

  public f(long paramLong)
  {
    this(0L, paramLong);
  }

  public f(long paramLong1, long paramLong2)
  {
    super(5);
    // When a start time is given, the delay is counted from that time.
    long l;
    // The delay is counted from paramLong1. For example, a start 1000 ms ago with a 5000 ms delay
    // gives 4000 ms. A start far enough in the past gives a negative delay.
    if (paramLong1 > 0L)
      l = paramLong2 + (paramLong1 - System.currentTimeMillis());
    else
      l = paramLong2;
    this.c_5 = l;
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
