/*
 * Builds and submits a new purchase request. The user attaches photos (the add button is hidden
 * once three are held), picks a category through CategoryListAty and a unit from a popup, fills in
 * quantity, weight, composition and notes, and can record a voice note. onCreate either takes the
 * image paths passed in the "urls" extra or opens the photo picker at once; if the picker came
 * first, a cancelled result closes the screen. submit checks the input and the network and may go
 * through LoginActivity first; uploadNeed then compresses each photo into a new file and posts the
 * whole form through RequestHelper. onUploadSuccess and onUploadFailed end the flow: the first
 * goes to MainActivity, the second re-enables the form.
 */
package com.fennerix.buyer.need;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.easemob.util.VoiceRecorder;
import com.fennerix.buyer.MainActivity;
import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.BaseActionbarActivity;
import com.fennerix.buyer.activity.CategoryListAty;
import com.fennerix.buyer.activity.LoginActivity;
import com.fennerix.buyer.activity.PhotoPickerAty;
import com.fennerix.buyer.activity.UploadActivity;
import com.fennerix.buyer.adapter.StringListAdapter;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.net.CameraHelper;
import com.fennerix.buyer.net.DensityUtil;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.StorageUtils;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.zhaobulibrary.util.BitmapUtils;
import com.fennerix.zhaobulibrary.util.NetworkUtil;
import com.fennerix.zhaobulibrary.view.LockableScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加新的采购单页面
 */
public class NeedAddAty extends BaseActionbarActivity implements View.OnClickListener {

	/**
	 * Request codes for the picker, the category list and the login screen. onActivityResult tells
	 * the results apart by these codes.
	 */
	private static final int REQ_PICKER = 10000;
	private static final int REQ_TYPE = 10001;
	private static final int REQ_LOGIN = 10002;
	/**
	 * Extras read in onCreate. need_login makes submit go through LoginActivity first. need_return
	 * makes a non-OK result open UploadActivity.
	 */
	private static final String EXTRA_NEED_LOGIN = "need_login";
	private static final String EXTRA_NEED_RETURN = "need_return";
	private View rootLayout;
	private StringListAdapter measureAdapter;

	LockableScrollView scrollView;
	ImageView addPhotoButton;
	LinearLayout photoContainer;

	private LinearLayout typeLayout;
	private TextView typeText;
	private EditText numEditText;
	private TextView measureText;
	private EditText weightEditText;
	private EditText infoEditText;
	private EditText compositionEditText;
	private View measureLayout;
	ArrayList<String> measureOptions;
	PopupWindow measurePopup;
	private int imageWidth, imageHeight;
	/**
	 * Taken from CameraHelper.currentPhotoPath when the picker returns OK with no data, which this
	 * screen treats as a camera capture.
	 */
	private String cameraPhotoPath = "";
	int[] photoFrameIcons;
	/**
	 * Id returned by CategoryListAty. It stays 0 until a category is chosen and is sent as catgid.
	 */
	private int categoryId = 0;
	/**
	 * Local paths of the attached photos, in the order they were added. uploadNeed sends them in
	 * this order as pics1, pics2 and so on.
	 */
	List<String> imagePaths = new ArrayList<String>();
	/**
	 * Blocks a second submit from the moment the upload is handed off until onUploadFailed clears
	 * it.
	 */
	private boolean uploading = false;
	private TextView submitButton;
	/**
	 * True while the result of the picker opened by onCreate is pending. A non-OK result then
	 * closes the screen, and any OK result clears the flag.
	 */
	private boolean pickerFirst = false;
	private boolean needLogin = false;
	/**
	 * Cleared by the first OK result, so UploadActivity opens only on a cancel that comes before
	 * anything has succeeded.
	 */
	private boolean needReturn = false;

	View voiceLayout;
	View textInputLayout;
	View compositionLayout;
	ImageView voiceIcon;
	TextView voiceHintText;
	private View voiceRecordLayout;
	View voiceRecordingView;
	View voiceCancelView;
	View voiceCancelHint;
	ImageView deleteIcon;
	TextView voiceTimeText;
	/**
	 * The same handler is passed to VoiceRecorder in initViews.
	 */
	private Handler voiceHandler = new RecordAnimHandler(this);
	VoiceRecorder voiceRecorder;
	/**
	 * Created in initViews with a screen-dim level; it is not acquired in this class.
	 */
	PowerManager.WakeLock wakeLock;
	/**
	 * Path of the recorded voice note. uploadNeed sends it as "audio" only if the path is
	 * non-empty and the file exists. Tapping the record option resets it to null.
	 */
	String audioPath;

	/**
	 * Does not set "urls", so onCreate opens the picker straight away.
	 */
	public static void start(Context context, boolean needLogin, boolean needReturn) {
		Intent intent = new Intent(context, NeedAddAty.class);
		intent.putExtra(EXTRA_NEED_LOGIN, needLogin);
		intent.putExtra(EXTRA_NEED_RETURN, needReturn);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_need_add);
		// initViews must run before addImages, which uses photoContainer and addPhotoButton.
		initViews();
		getSupportActionBar().setTitle(R.string.aqi_gou_dan);
		// Square target size for decoding thumbnails. It must be set before addImages below, which
		// samples the bitmaps to this size.
		imageWidth = imageHeight = getResources().getDimensionPixelOffset(R.dimen.uploadwidth);
		Intent intent = getIntent();
		if (intent != null) {
			needLogin = intent.getBooleanExtra(EXTRA_NEED_LOGIN, false);
			needReturn = intent.getBooleanExtra(EXTRA_NEED_RETURN, false);
			String[] urls = intent.getStringArrayExtra("urls");
			// Paths handed in by the caller skip the picker. The early return leaves pickerFirst
			// false, so a later cancel does not close the screen.
			if (urls != null) {
				addImages(urls);
				return;
			}
		}
		// 打开自定义相册
		PhotoPickerAty.startPicker(this, REQ_PICKER);
		pickerFirst = true;
	}

	private void initViews() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "FennerixBuyer");
		rootLayout = findViewById(R.id.root_layout);
		scrollView = (LockableScrollView) findViewById(R.id.scrollview);
		addPhotoButton = (ImageView) findViewById(R.id.add_image_btn);
		typeLayout = (LinearLayout) findViewById(R.id.product_type_layout);
		typeText = (TextView) findViewById(R.id.product_type_text);
		numEditText = (EditText) findViewById(R.id.product_num_edit);
		measureText = (TextView) findViewById(R.id.product_measure_text);
		weightEditText = (EditText) findViewById(R.id.weight_edit);
		infoEditText = (EditText) findViewById(R.id.custom_edit);
		photoContainer = (LinearLayout) findViewById(R.id.image_container);
		compositionEditText = (EditText) findViewById(R.id.composition_edit);
		submitButton = (TextView) findViewById(R.id.submit_btn);

		measureLayout = findViewById(R.id.product_measure_layout);
		measureText = (TextView) findViewById(R.id.product_measure_text);

		// Unit options come from resources, and the first one is preselected as the default unit.
		measureOptions = new ArrayList<String>();
		String[] measureArray = getResources().getStringArray(R.array.product_measure_options);
		measureOptions.addAll(Arrays.asList(measureArray));
		measureAdapter = new StringListAdapter(this, measureOptions);
		measureText.setText((CharSequence) measureAdapter.getItem(0));

		measureLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);

		photoFrameIcons = new int[] { R.drawable.icon_frame_0, R.drawable.icon_frame_1, R.drawable.icon_frame_2, R.drawable.icon_frame_3,
				R.drawable.icon_frame_4, R.drawable.icon_frame_5, R.drawable.icon_frame_6, R.drawable.icon_frame_7, R.drawable.icon_frame_8, };

		// 录音
		voiceRecorder = new VoiceRecorder(voiceHandler);
		voiceLayout = findViewById(R.id.ibu_layout_voice);
		textInputLayout = findViewById(R.id.ibu_layout_text);
		compositionLayout = findViewById(R.id.ibu_layout_info);
		voiceIcon = (ImageView) findViewById(R.id.ibu_image_voice);
		voiceHintText = (TextView) findViewById(R.id.ibu_text_voice);
		voiceRecordLayout = findViewById(R.id.ibu_radio_delete);
		voiceRecordingView = findViewById(R.id.recordingLayout);
		voiceCancelView = findViewById(R.id.voice_rcd_hint_delete);
		deleteIcon = (ImageView) findViewById(R.id.cancel_alteration_photo_request);
		voiceCancelHint = findViewById(R.id.voice_rcd_hint_text);
		voiceTimeText = (TextView) findViewById(R.id.voice_length_text);

		voiceRecordLayout.setOnClickListener(this);
		// Presses on the voice area go to VoiceTouchListener, which receives this activity.
		voiceLayout.setOnTouchListener(new VoiceTouchListener(this));
		compositionLayout.setOnClickListener(this);

	}

	/**
	 * Shows the unit list as a dropdown that is gap pixels wider than anchor and sits gap pixels
	 * below it. For example, with gap at 2 px and a 300 px anchor, the popup is 302 px wide and 2
	 * px lower. The empty BitmapDrawable background, together with outside-touchable and
	 * focusable, lets an outside touch dismiss it. Each call builds a new PopupWindow and stores
	 * it in measurePopup; the item listener receives target.
	 */
	public void showMeasurePopup(View anchor, final TextView target) {
		ListView listView = (ListView) LayoutInflater.from(this).inflate(R.layout.layout_popup_measure, null);
		listView.setAdapter(measureAdapter);

		int gap = DensityUtil.dip2px(this, 1);
		listView.setLayoutParams(new ViewGroup.LayoutParams(anchor.getWidth() + gap, ViewGroup.LayoutParams.WRAP_CONTENT));

		measurePopup = new PopupWindow(anchor);
		measurePopup.setWidth(anchor.getWidth() + gap);
		measurePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		measurePopup.setBackgroundDrawable(new BitmapDrawable());
		measurePopup.setOutsideTouchable(true);
		measurePopup.setFocusable(true);
		measurePopup.setContentView(listView);
		measurePopup.showAsDropDown(anchor, 0, gap);
		measurePopup.setOnDismissListener(new PopupDismissListener(this));
		listView.setOnItemClickListener(new PopupItemClickListener(this, target));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on the empty background hides the soft keyboard.
		case R.id.root_layout:
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.product_type_layout:
			startActivityForResult(new Intent(this, CategoryListAty.class), REQ_TYPE);
			break;
		case R.id.product_measure_layout:
			showMeasurePopup(measureLayout, measureText);
			break;
		case R.id.submit_btn:
			submit();
			break;
		case R.id.add_image_btn:
			PhotoPickerAty.startPicker(this, REQ_PICKER);
			break;
		// Switching to voice mode hides the text input and drops any earlier recording path, so an
		// older clip is not uploaded unless it is recorded again.
		case R.id.ibu_radio_delete:// 点击“录音”
			voiceLayout.setVisibility(View.VISIBLE);
			textInputLayout.setVisibility(View.GONE);
			audioPath = null;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != RESULT_OK) {
			// Opened straight into the picker and backed out of, so there is nothing to edit and
			// the screen closes. The needReturn check below still runs, so both can happen
			// together.
			if (pickerFirst) {
				finish();
			}
			if (needReturn) {
				startActivity(new Intent(this, UploadActivity.class));
			}
		} else {
			// Any OK result ends the first-pick phase, so later cancels keep the screen open.
			pickerFirst = false;
			needReturn = false;
			if (data != null) {
				if (requestCode == REQ_TYPE) {
					// The category list returns its label in "content" and its id in "id"; a
					// missing id falls back to 0.
					typeText.setText(data.getStringExtra("content"));
					categoryId = data.getIntExtra("id", 0);
				} 
				else if (REQ_PICKER == requestCode) {
					addImages(data.getStringArrayExtra("urls"));
				}
			} else {
				// An OK picker result with no data is read as a camera shot. An OK login result
				// with no data continues the upload that submit put off.
				if (REQ_PICKER == requestCode) {
					cameraPhotoPath = CameraHelper.currentPhotoPath;
					addCapturedImage();
				} else if (REQ_LOGIN == requestCode) {
					uploadNeed();
				}
			}
		}
	}

	private void addImages(String... photos) {
		for (String str : photos) {
			// The cap is checked before decoding, so paths beyond three are dropped without being
			// decoded.
			if (imagePaths.size() >= 3) {
				break;
			}
			Bitmap bitmap = BitmapUtils.decodeSampled(str, imageWidth, imageHeight);
			View frameView = LayoutInflater.from(this).inflate(R.layout.layout_photo_frame, null);
			ImageView pictureImage = (ImageView) frameView.findViewById(R.id.picture);
			ImageView removeImage = (ImageView) frameView.findViewById(R.id.btn_remove);
			removeImage.setOnClickListener(new RemoveImageClickListener(this, frameView));
			// Inserts before the current last child, which therefore stays at the end. For
			// example, with one child present the first photo goes to index 0, and the next photo
			// goes to index 1.
			photoContainer.addView(frameView, photoContainer.getChildCount() - 1);
			pictureImage.setImageBitmap(bitmap);
			removeImage.setVisibility(View.VISIBLE);
			imagePaths.add(str);
			if (imagePaths.size() >= 3) {
				addPhotoButton.setVisibility(View.GONE);
			}
		}
	}

	private void addCapturedImage() {
		// Builds the same frame as addImages, for the single path CameraHelper kept. It is skipped
		// when that path is null.
		if (cameraPhotoPath != null) {
			Bitmap bitmap = BitmapUtils.decodeSampled(cameraPhotoPath, imageWidth, imageHeight);
			View frameView = LayoutInflater.from(this).inflate(R.layout.layout_photo_frame, null);
			ImageView pictureImage = (ImageView) frameView.findViewById(R.id.picture);
			ImageView removeImage = (ImageView) frameView.findViewById(R.id.btn_remove);
			removeImage.setOnClickListener(new RemoveImageClickListener(this, frameView));
			photoContainer.addView(frameView, photoContainer.getChildCount() - 1);
			pictureImage.setImageBitmap(bitmap);
			removeImage.setVisibility(View.VISIBLE);
			imagePaths.add(cameraPhotoPath);
			if (imagePaths.size() >= 3) {
				addPhotoButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The checks run in this order, and the first failure shows its toast and stops: no photo,
	 * empty category text, empty quantity, no network. Only after all pass does need_login send
	 * the user to LoginActivity, whose OK result resumes at uploadNeed; otherwise the upload
	 * starts at once.
	 */
	public void submit() {
		// Ignores taps while an upload is in flight.
		if (uploading) {
			return;
		}
		if (imagePaths == null || imagePaths.size() == 0) {
			ToastUtils.showToast(R.string.upload_first_request_count);
		} else if (typeText.getText().toString().trim().equals("")) {
			ToastUtils.showToast(R.string.type_cannot_empty);
		} else if (numEditText.getText().toString().trim().equals("")) {
			ToastUtils.showToast(R.string.count_cannot_empty);
		} else if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtils.showToast(R.string.noconnect);// 网络未链接错误
		} else if (needLogin) {
			startActivityForResult(new Intent(this, LoginActivity.class), REQ_LOGIN);
		} else {
			uploadNeed();
		}
	}

	/**
	 * 上传采购单
	 */
	private void uploadNeed() {
		// Field values are Strings, and photos and audio are Files. title and yarn are sent empty,
		// and categoryId is sent as text, for example "0" when no category id came back.
		Map<String, Object> params = new HashMap<String, Object>();
		//1、获取name="type"的输入类型
		params.put("title", "");
		params.put("type", typeText.getText().toString());
		//2、获取name="num"的输入数量
		params.put("num", numEditText.getText().toString());
		//3、获取name="measure"的输入单位
		params.put("measure", measureText.getText().toString());
		//4、获取name="composition"的输入成分
		params.put("composition", compositionEditText.getText().toString());
		//5、name="yarn"纱支，设置为空
		params.put("yarn", "");
		//6、获取name="weight"克重
		params.put("weight", weightEditText.getText().toString());
		//7、获取name="info"上传描述
		params.put("info", infoEditText.getText().toString());
		//8、获取name="catgid"隐藏的，在onActivityResult决定
		params.put("catgid", Integer.toString(categoryId));
		//9、获取图片
		for (int i = 0; i < imagePaths.size(); i++) {
			// Each photo is recompressed into a new file instead of being sent from its original
			// path. With two photos the keys are pics1 and pics2.
			String orgPath = imagePaths.get(i);
			File file = StorageUtils.getNewPictureFile();
			BitmapUtils.saveCompressed(orgPath, file);
			params.put("pics" + (i + 1), file);
		}
		if (!TextUtils.isEmpty(audioPath)) {
			File uploadFile = new File(audioPath);
			if (uploadFile.exists()) {
				params.put("audio", uploadFile);
			}
		}
		RequestHelper.getInstance(this).upload(RequestBuilder.DEMAND_URL, params, new NeedAddCallback(this));
		// uploading is set only after the request is handed off. The button then shows the
		// uploading text and stays disabled until onUploadFailed restores it.
		uploading = true;
		submitButton.setText(R.string.uploading_request);
		submitButton.setEnabled(false);
	}

	final void onUploadSuccess() {
		// Marks the demand through AccountManager, toasts, then opens MainActivity and closes this
		// screen.
		AccountManager.getInstance(this).activateDemand(1);
		ToastUtils.showToast(R.string.upload_request_success);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	final void onUploadFailed() {
		// Undoes the three changes made at the end of uploadNeed, so submit can run again.
		submitButton.setEnabled(true);
		submitButton.setText(R.string.submit);
		uploading = false;
	}
}
