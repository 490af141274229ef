/*
 * Sends one HTTP request described by field a from a background-priority thread. It POSTs to URI e
 * when f_3 or g_3 is non-null, using the stream g_3 with length h before the byte array f_3, and
 * sends a GET otherwise. Each request failure, non-200 status or body-handling error goes to
 * a.a(Exception) and is then rethrown. A 200 body goes to a.a(byte[]), then field a is passed to
 * com.igexin.a.a.b.d.c(). Fields b and c keep the request and client so f() can abort the request.
 */
package com.igexin.push.f.a;

import android.os.Process;

import com.igexin.a.a.d.d;

import java.io.ByteArrayInputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class a extends d
{
  public HttpRequestBase b;
  public HttpClient c;
  public b a;

  public a(b request)
  {
    super(0);
    this.a = request;
  }

  @Override
  public final void a_()
  {
    try
    {
      super.a_();
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      // Returns without any request when a or its URI string e is null.
      if ((this.a == null) || (this.a.e == null))
        return;
      this.c = new DefaultHttpClient();
      HttpResponse localHttpResponse;
      try
      {
        if ((this.a.f_3 != null) || (this.a.g_3 != null))
        {
          HttpPost localHttpPost = new HttpPost(URI.create(this.a.e));
          // Stored before execute so f() can abort a request that is still running.
          this.b = localHttpPost;
          if (this.a.g_3 != null)
          {
            localHttpPost.setEntity(new InputStreamEntity(this.a.g_3, this.a.h));
          }
          else
          {
            localHttpPost.setEntity(new InputStreamEntity(new ByteArrayInputStream(this.a.f_3), this.a.f_3.length));
          }
          localHttpResponse = this.c.execute(localHttpPost);
        }
        else
        {
          HttpGet localHttpGet = new HttpGet(URI.create(this.a.e));
          this.b = localHttpGet;
          localHttpResponse = this.c.execute(localHttpGet);
        }
      }
      catch (Exception localException1)
      {
        // The exception is passed on, then rethrown to the outer catch.
        this.a.a(localException1);
        throw localException1;
      }
      // Any status other than 200, 204 included, counts as failure.
      if (localHttpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
      {
        Exception localException2 = new Exception("Http response code is : " + localHttpResponse.getStatusLine().getStatusCode());
        this.a.a(localException2);
        throw localException2;
      }
      try
      {
        this.a.a(EntityUtils.toByteArray(localHttpResponse.getEntity()));
        com.igexin.a.a.b.d.c().a(this.a);
        com.igexin.a.a.b.d.c().d();
      }
      catch (Exception localException3)
      {
        this.a.a(localException3);
        throw localException3;
      }
    }
    catch (Throwable localThrowable)
    {
      // sneakyThrow throws the throwable unchanged, so checked exceptions leave a_() without being
      // wrapped.
      throw sneakyThrow(localThrowable);
    }
  }

  @Override
  protected void e()
  {
  }

  @Override
  public final int b()
  {
    return -2147483639;
  }

  @Override
  public void d()
  {
    this.z = true;
  }

  @Override
  public void f()
  {
    super.f();
    // Aborts only if a request was created; the client reference is then cleared.
    if (this.b != null)
      this.b.abort();
    this.c = null;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T
  {
    throw (T)paramThrowable;
  }
}
