/*
 * Runs an ImageLoader with a BitmapLruCache against files in the app's cache directory and drives
 * delivery through the main looper. The tests check that a path that does not decode is never
 * cached. They also check that an older request delivered late does not replace a cached bitmap
 * shown in the same view. A third test checks that stop ends a worker thread that is waiting while
 * paused. displayAndAwaitDelivery empties the main looper first, so the worker's post is the next
 * thing queued, then waits until it appears; the test runs the looper itself.
 */
package com.fennerix.zhaobulibrary.imageloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.fennerix.buyer.net.BitmapLruCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
	private BitmapLruCache cache;
	private ImageLoader loader;
	private ImageView view;

	@Before
	public void setUp() {
		cache = new BitmapLruCache();
		loader = new ImageLoader(1, cache);
		view = new ImageView(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		loader.stop();
	}

	/**
	 * Writes a 4 by 4 PNG under the given name and returns its path.
	 */
	private String picture(String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** A path that BitmapFactory decodes to null. */
	private String missing(String name) {
		return new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath();
	}

	/** Shows path in the view and waits until the worker has posted its result to the main thread. */
	private void displayAndAwaitDelivery(String path) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		loader.display(path, view, android.R.drawable.ic_delete, 0, 0);
		// The loop ends as soon as the worker has queued its result, or after 1000 rounds of about
		// 10 ms.
		for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(10);
		}
	}

	@Test
	public void aFileThatDoesNotDecodeIsAFailureNotACachedImage() throws Exception {
		String path = missing("missing.jpg");

		displayAndAwaitDelivery(path);
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(cache.getBitmap(path));
	}

	@Test
	public void anOlderRequestNeverOverwritesACachedHitInTheSameView() throws Exception {
		Bitmap cached = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		cache.putBitmap("cached", cached);

		// Both a decodable file and a path that does not decode are tried as the older request.
		for (String older : new String[] { picture("older.png"), missing("older-missing.jpg") }) {
			displayAndAwaitDelivery(older);
			// The cached request is made while the older result is already queued but not yet run;
			// running the looper then delivers both, and the cached bitmap must still be the one
			// shown.
			loader.display("cached", view, android.R.drawable.ic_delete, 0, 0);
			shadowOf(Looper.getMainLooper()).idle();

			Object shown = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : view.getDrawable();
			assertSame(older, cached, shown);
		}
	}

	@Test
	public void stopEndsAWorkerThatWaitsWhilePaused() throws Exception {
		// The current threads are recorded and a new loader is made, so its worker is the one
		// ImageLoadWorker not in that set.
		Set<Thread> others = Thread.getAllStackTraces().keySet();
		loader.stop();
		loader = new ImageLoader(1, cache);
		Thread worker = null;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof ImageLoadWorker && !others.contains(t)) {
				worker = t;
			}
		}
		displayAndAwaitDelivery(picture("first.png"));
		awaitWaiting(worker); // idle in the queue
		loader.pause();
		displayAndAwaitDelivery(picture("paused.png"));
		awaitWaiting(worker); // done with the request, now waiting for resume

		loader.stop();
		// The join waits at most 2000 ms, and the worker must have ended by then.
		worker.join(2000);
		assertFalse(worker.isAlive());
	}

	private static void awaitWaiting(Thread worker) throws InterruptedException {
		for (int i = 0; i < 1000 && worker.getState() != Thread.State.WAITING; i++) {
			Thread.sleep(10);
		}
	}
}
