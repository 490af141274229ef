/*
 * Exercises the screen for posting a demand with photos, a category, a quantity, a measure and a
 * voice note. The first test walks the whole path from MainActivity through UploadActivity into
 * NeedAddAty, submits the demand, and reads back what the server received. The other tests cover
 * cancelling the photo picker, the order in which the form is checked, the voice button's touch
 * handling, and the picker's limit after its photo list reloads. Results from child activities are
 * handed back by hand through the shadow's receiveResult, because Robolectric does not deliver
 * them itself.
 */
package com.fennerix.buyer.need;

import static com.fennerix.buyer.cart.CartSteps.signIn;
import static com.fennerix.buyer.need.NeedsTestSupport.api;
import static com.fennerix.buyer.need.NeedsTestSupport.follow;
import static com.fennerix.buyer.need.NeedsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.CategoryListAty;
import com.fennerix.buyer.activity.PhotoPickerAty;
import com.fennerix.buyer.activity.UploadActivity;
import com.fennerix.buyer.adapter.ImageGridAdapter;
import com.fennerix.buyer.adapter.ImageItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class NeedAddAtyTest {

	/**
	 * Each test starts signed in, with external storage reported as mounted.
	 */
	@Before
	public void setUp() throws Exception {
		signIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void aDemandWithTwoPhotosACategoryAndAVoiceNoteReachesTheServer() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.add_image).performClick();
		UploadActivity upload = follow(main, UploadActivity.class);
		upload.findViewById(R.id.take_picture).performClick();
		NeedAddAty add = follow(upload, NeedAddAty.class);
		// NeedAddAty starts the photo picker on its own as soon as it is created; no click is
		// needed to reach PhotoPickerAty.
		PhotoPickerAty picker = follow(add, PhotoPickerAty.class);
		// The picker's answer is the "urls" extra, filled here with the paths of two freshly
		// written PNG files.
		shadowOf(add).receiveResult(picker.getIntent(), Activity.RESULT_OK,
				new Intent().putExtra("urls", new String[] { picture(add, "a"), picture(add, "b") }));
		// Two photos give three children in image_container, one more view than there are photos.
		assertEquals(3, ((ViewGroup) add.findViewById(R.id.image_container)).getChildCount());

		add.findViewById(R.id.product_type_layout).performClick();
		CategoryListAty categories = follow(add, CategoryListAty.class);
		GridView grid = (GridView) categories.findViewById(R.id.gridview);
		// The category grid fills asynchronously, so the test waits for its four entries before
		// clicking.
		waitFor(() -> grid.getAdapter().getCount() == 4);
		grid.performItemClick(null, 1, 1);
		// Position 1 is picked; the category's result code and intent are passed back to
		// NeedAddAty, and the posted demand later shows catgid 2 and type 麻布.
		shadowOf(add).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
		((EditText) add.findViewById(R.id.product_num_edit)).setText("800");
		add.findViewById(R.id.product_measure_layout).performClick();
		((ListView) add.measurePopup.getContentView()).performItemClick(null, 1, 1);

		add.findViewById(R.id.ibu_radio_delete).performClick();
		hold(add, 3);
		// A three-second hold gives the voice label 3".
		assertEquals("3\"", ((TextView) add.findViewById(R.id.ibu_text_voice)).getText().toString());

		add.findViewById(R.id.submit_btn).performClick();
		// The button's text switches to uploading_request straight after the click, so the upload
		// runs asynchronously and the test waits for the screen to finish.
		assertEquals(add.getString(R.string.uploading_request), ((TextView) add.findViewById(R.id.submit_btn)).getText().toString());
		waitFor(add::isFinishing);
		assertEquals(add.getString(R.string.upload_request_success), ShadowToast.getTextOfLatestToast());
		// On success the screen starts MainActivity as well as finishing.
		assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

		// api("demand", "") reads back the server's list of demands; the one just posted is
		// expected first.
		JSONObject posted = api("demand", "").getJSONArray("demands").getJSONObject(0);
		assertEquals("麻布", posted.getString("type"));
		assertEquals(2, posted.getInt("catgid"));
		assertEquals(800, posted.getInt("num"));
		assertEquals("码", posted.getString("measure"));
		// The two uploaded pictures are posted as one comma-separated picurl.
		assertEquals(2, posted.getString("picurl").split(",").length);
		assertTrue(posted.getString("audiourl").endsWith(".amr"));
	}

	@Test
	public void cancellingThePickerGoesBackToTheUploadScreen() throws Exception {
		UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
		upload.findViewById(R.id.take_picture).performClick();
		// take_picture finishes UploadActivity while it opens NeedAddAty.
		assertTrue(upload.isFinishing());
		NeedAddAty add = follow(upload, NeedAddAty.class);
		// The next started activity here is the picker that NeedAddAty launched on creation;
		// cancelling it closes NeedAddAty and reopens UploadActivity.
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(add.isFinishing());
		assertEquals(UploadActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theFormIsChecked() throws Exception {
		NeedAddAty add = Robolectric.buildActivity(NeedAddAty.class).setup().get();
		// Each submit shows the toast for the first unmet check, in this order: photos, type,
		// count, network.
		submitShows(add, R.string.upload_first_request_count);
		shadowOf(add).receiveResult(new Intent(add, PhotoPickerAty.class), Activity.RESULT_OK,
				new Intent().putExtra("urls", new String[] { picture(add, "a") }));
		submitShows(add, R.string.type_cannot_empty);
		add.findViewById(R.id.product_type_layout).performClick();
		// The category result is built by hand with the "content" and "id" extras that NeedAddAty
		// reads.
		shadowOf(add).receiveResult(new Intent(add, CategoryListAty.class), Activity.RESULT_OK,
				new Intent().putExtra("content", "棉布").putExtra("id", 1));
		submitShows(add, R.string.count_cannot_empty);
		((EditText) add.findViewById(R.id.product_num_edit)).setText("10");
		ConnectivityManager connectivity = (ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		submitShows(add, R.string.noconnect);
		// The active network is removed only for the connectivity check and then restored, so the
		// voice steps that follow run online.
		shadowOf(connectivity).setActiveNetworkInfo(online);

		add.findViewById(R.id.ibu_radio_delete).performClick();
		hold(add, 0);
		assertEquals(add.getString(R.string.send_voice_too_short), ShadowToast.getTextOfLatestToast());
		// A zero-second hold is rejected as too short and leaves no audio path behind.
		assertNull(add.audioPath);

		// a cancelled hold frees the screen again
		View voice = add.findViewById(R.id.ibu_layout_voice);
		voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Pressing down takes the wake lock; the cancel must release it, unpress the view and hide
		// the recording view.
		assertTrue(add.wakeLock.isHeld());
		voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10, 10, 0));
		assertFalse(add.wakeLock.isHeld());
		assertFalse(voice.isPressed());
		assertEquals(View.INVISIBLE, add.voiceRecordingView.getVisibility());
	}

	@Test
	public void afterItsPhotosReloadThePickerTakesThreeAgain() throws Exception {
		NeedAddAty add = Robolectric.buildActivity(NeedAddAty.class).setup().get();
		PhotoPickerAty picker = follow(add, PhotoPickerAty.class);
		GridView grid = (GridView) picker.findViewById(R.id.ip_grid);
		ImageGridAdapter photos = (ImageGridAdapter) grid.getAdapter();
		// The test waits for the loader's first list before replacing it with known items.
		waitFor(() -> photos.getCount() > 0);
		// the photos as the picker's loader lists them, and again once one more was taken
		photos.setImages(items(picture(add, "a"), picture(add, "b"), picture(add, "c")));
		// Positions 1 to 3 are the three photos, because position 0 is the camera entry that items
		// adds.
		for (int i = 1; i <= 3; i++) {
			grid.performItemClick(photos.getView(i, null, grid), i, i);
		}
		// After the reload, the new photo d is first, so positions 1 to 3 now hold d, a and b.
		photos.setImages(items(picture(add, "d"), picture(add, "a"), picture(add, "b"), picture(add, "c")));
		for (int i = 1; i <= 3; i++) {
			grid.performItemClick(photos.getView(i, null, grid), i, i);
		}
		shadowOf(picker).clickMenuItem(R.id.confirm);
		// Confirming must return exactly three urls after the two rounds of clicks.
		assertEquals(3, shadowOf(picker).getResultIntent().getStringArrayExtra("urls").length);
	}

	/** The picker's list: the camera entry, then the photos. */
	private static List<ImageItem> items(String... paths) {
		List<ImageItem> items = new ArrayList<ImageItem>();
		// The camera entry goes first with id -1, and each photo then takes its index in paths as
		// its id.
		items.add(new ImageItem(-1, "TAKE PHOTO"));
		for (int i = 0; i < paths.length; i++) {
			items.add(new ImageItem(i, paths[i]));
		}
		return items;
	}

	private static void submitShows(NeedAddAty add, int message) {
		add.findViewById(R.id.submit_btn).performClick();
		// Only the latest toast is compared, so each call checks the message raised by this one
		// submit.
		assertEquals(add.getString(message), ShadowToast.getTextOfLatestToast());
	}

	/** Presses the voice button for the given seconds, then lets go. */
	private static void hold(NeedAddAty add, int seconds) {
		View voice = add.findViewById(R.id.ibu_layout_voice);
		voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// idleFor moves the main looper's clock forward by the hold time, so timed work started by
		// the press runs before the release.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		// Both events share downTime 0, and the release's event time is the hold in milliseconds:
		// 3 seconds gives 3000.
		voice.dispatchTouchEvent(MotionEvent.obtain(0, seconds * 1000L, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	private static String picture(Context context, String name) throws Exception {
		File file = new File(context.getFilesDir(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A real 40x30 PNG is written to the app's files directory so that the path points to
			// a decodable image.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}
}
