package com.igexin.push.f.a;

import java.io.InputStream;

/**
 * Stands in for the Getui push SDK's HTTP request and its result: the url (e), the body as bytes
 * (f_3) or as a stream (g_3) of length h, and the sink the HTTP task (a) hands the answer's bytes
 * or the failure to. It is a task itself: once the answer is in, the HTTP task hands it to the
 * scheduler, which runs it (a subclass's a_() goes on from the answer).
 */
public abstract class b extends com.igexin.a.a.d.d {

	public String e;

	public byte[] f_3;

	public InputStream g_3;

	public long h;

	public b() {
		super(0);
	}

	public abstract void a(Exception failure);

	public abstract void a(byte[] answer);
}
