/*
 * Shows one fabric product and lets the buyer order it. The product comes either as a serialized
 * intent extra or, when that is absent, from ProductDao by the "extra_fid" key. The product
 * comments start loading by fid in both cases. bindProduct fills the header above the comment
 * list, and text watchers keep the unit price current as the two edit fields change. Choosing a
 * colour writes a number into quantityEdit, and the sample and cart buttons save records through
 * their DAOs, post an EventBus event and close the screen.
 */
package com.fennerix.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.R;
import com.fennerix.buyer.adapter.CommentAdapter;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.chatui.activity.ChatActivity;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.event.CartUpdateEvent;
import com.fennerix.buyer.event.SampleUpdateEvent;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.PriceUtils;
import com.fennerix.buyer.net.ScreenUtils;
import com.fennerix.buyer.net.VolleyManager;
import com.fennerix.buyer.nickname.UserIdCache;
import com.fennerix.buyer.paging.CommentLoader;
import com.fennerix.buyer.sqlite.async.CartDao;
import com.fennerix.buyer.sqlite.async.NeedOrderDao;
import com.fennerix.buyer.sqlite.async.ProductDao;
import com.fennerix.buyer.sqlite.async.SampleDao;
import com.fennerix.buyer.view.ImageLoopPager;
import com.fennerix.zhaobulibrary.view.indicator.SlideIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailAty extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra keys. onCreate reads these same strings as literals, so a renamed constant
	 * would no longer match what it reads.
	 */
	private static final String EXTRA_PRODUCT = "extra_product";
	/**
	 * 商品需求详情页面跳转来时，传入的需求信息
	 */
	private static final String EXTRA_NEEDID = "extra_need_id";

	private LinearLayout headerView;
	ImageView productImage;
	/**
	 * Filled from product.getColpicurl() split on commas; colorPicCount stays 0 when that string
	 * is empty, which hides the colour picker.
	 */
	String[] colorPicUrls;
	int colorPicCount;
	int thumbWidth;
	int thumbHeight;
	EditText weightEdit;
	private TextView measureText;
	private ImageView colorPickerButton;
	private PopupWindow colorPopup;

	private ListView listView;
	/**
	 * Holds the colour number, not an amount: the colour popup writes the chosen position here,
	 * and addToCart saves its text as the cart colour.
	 */
	private EditText quantityEdit;
	private ProductDao productDao;
	private SampleDao sampleDao;
	CommentAdapter adapter;
	private CommentLoader commentLoader;

	private String fid;

	private View chatButton;
	private View sampleButton;
	private TextView cartButton;
	TextView placeholderText; 
	private TextView nameText;
	private TextView widthText;
	private TextView weightText;
	private TextView compositionText;
	private TextView yarnText;
	private TextView priceText;
	private TextView weightRangeText;
	private ImageLoopPager imagePager;
	private int screenWidth;
	private int imageSize;
	/**
	 * Overwritten in onCreate by the intent extra, so the empty default does not survive onCreate.
	 */
	private String needId = "";//需求编号
	/**
	 * Last value computed by updatePrice; addToCart stores it as the cart price without
	 * recomputing it.
	 */
	private float unitPrice = 0;//面料单价
	private NeedOrderDao needDao;


	/** the product being viewed */
	ProductInfo product;
	
	/**
	 * 跳转进入
	 * @param context
	 * @param product
	 * @param needId
	 */
	public static void start(Context context, ProductInfo product,String needId) {
		// FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context. The
		// need id is attached only when it is non-empty.
		Intent intent = new Intent(context, ProductDetailAty.class);
		if(!TextUtils.isEmpty(needId)){
			intent.putExtra(EXTRA_NEEDID, needId);
		}
		intent.putExtra(EXTRA_PRODUCT, product);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		getSupportActionBar().setTitle(R.string.product_detail);


		// The DAOs must exist before the fetches below, and the dimensions before initViews and
		// bindProduct size images with them.
		productDao = new ProductDao(this);
		sampleDao = new SampleDao(this);
		needDao = new NeedOrderDao(this);
		//获取当前设备的宽度
		screenWidth = ScreenUtils.getScreenWidth(this);
		imageSize = getResources().getDimensionPixelOffset(R.dimen.product_detail_image_size);
		thumbWidth = getResources().getDimensionPixelOffset(R.dimen.product_detail_thumbnail_width);
		thumbHeight = getResources().getDimensionPixelOffset(R.dimen.product_detail_thumbnail_height);
		initViews();

		product = (ProductInfo) getIntent().getSerializableExtra("extra_product");
		needId = getIntent().getStringExtra("extra_need_id");
		//直接设置值
		if (product != null) {
			// With a product already in the extras, it is bound right away; the comment loader
			// starts in both branches because only fid is needed for it.
			fid = product.getFid();
			bindProduct();
			startLoader();
		} else {
			//如果未设置值，则重新获取
			//fid:面料编号
			fid = getIntent().getStringExtra("extra_fid");
			productDao.fetchByKey(fid, new ProductFetchCallback(this));
			startLoader();
		}

		if(!TextUtils.isEmpty(needId)){
			// The need order is loaded only when the screen was opened with a need id.
			needDao.fetchByKey(needId, new NeedOrderCallback(this));
		}
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.listview); 
		adapter = new CommentAdapter(this, null);
		headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.headerview_product_detail, null);
		imagePager = (ImageLoopPager) headerView.findViewById(R.id.vp_productDetailImages);
		productImage = (ImageView) headerView.findViewById(R.id.iv_productDetailImage);
		quantityEdit = (EditText) headerView.findViewById(R.id.et_product_detail_color);
		colorPickerButton = (ImageView) headerView.findViewById(R.id.btn_colorPickerButton);
		weightEdit = (EditText) headerView.findViewById(R.id.et_product_detail_weight);
		measureText = (TextView) headerView.findViewById(R.id.tv_product_detail_weight_unit);
		chatButton = headerView.findViewById(R.id.btn_product_detail_chat);
		sampleButton = headerView.findViewById(R.id.btn_product_detail_sample);
		cartButton = (TextView) headerView.findViewById(R.id.btn_product_detail_cart);
		nameText = (TextView) headerView.findViewById(R.id.tv_product_detail_name);
		weightText = (TextView) headerView.findViewById(R.id.tv_product_detail_weight);
		widthText = (TextView) headerView.findViewById(R.id.tv_product_detail_width);
		compositionText = (TextView) headerView.findViewById(R.id.tv_product_detail_compositon);
		yarnText = (TextView) headerView.findViewById(R.id.tv_product_detail_yarn);
		priceText = (TextView) headerView.findViewById(R.id.tv_productDetailPrice);
		weightRangeText = (TextView) headerView.findViewById(R.id.tv_productDetail_yardage);
		placeholderText = (TextView) headerView.findViewById(R.id.placeholderTextView);
		placeholderText.setVisibility(View.GONE);
		
		
		// The product detail header is a ListView header, so it scrolls together with the comment
		// rows below it.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);		
	}

	/**
	 * Chooses the unit price by ordered weight: with getMweight() 100, typing 150 prices by colour
	 * number through PriceUtils.getPriceByNo, while 50 keeps getMprice(). An empty weight counts
	 * as 0.
	 */
	final void updatePrice() {
		if (product != null) {
			int weightInput = !TextUtils.isEmpty(weightEdit.getText()) ? Integer.parseInt(weightEdit.getText().toString()) : 0;
			if(weightInput >= product.getMweight()){
				unitPrice = PriceUtils.getPriceByNo(quantityEdit.getText().toString().trim(),product.getColor());
			}else{
				unitPrice = product.getMprice();
			}
			priceText.setText(getString(R.string.perPrice,unitPrice, product.getMeasure()));
		}
	}



	final void bindProduct() {
		updatePrice();
		// Shows the product's getMweight() value with its unit, the same threshold updatePrice
		// compares against.
		weightRangeText.setText(getString(R.string.weightRange, product.getMweight(), product.getMeasure()));
		
		List<View> imageViews = new ArrayList<View>();
		
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Each comma-separated picture URL becomes one full-size page in the looping pager, loaded
        // at screen width by imageSize.
        String[] split = product.getPicurl().split(",");
        ImageLoader imageLoader = VolleyManager.getImageLoader();
        for (int i = 0; i < split.length; i++) {
        	ImageView img = new ImageView(this);
        	img.setLayoutParams(lp);
        	img.setScaleType(ScaleType.CENTER_INSIDE);
            String imageUrl = split[i];
            
            ImageDisplayHelper.displaySized(img, imageUrl,
                    screenWidth, imageSize);
			imageViews.add(img);
		}
		
		imagePager.setPages(imageViews, 0);
		imagePager.setOnPageClickListener(new ProductImageClickListener(this));
		imagePager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int pos) {
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});

		nameText.setText(product.getName());
		measureText.setText(product.getMeasure());
		weightText.setText(product.getWeight());
		widthText.setText(product.getWidth());

		// bind composition
		if (TextUtils.isEmpty(product.getComposition())) {
			compositionText.setVisibility(View.GONE);
		} else {
			compositionText.setText(getString(R.string.compositionText , product.getComposition()));
		}

		// bind yarn
		if (TextUtils.isEmpty(product.getYarn())) {
			// Hides the whole yarn row from the activity layout, not just the text view, when the
			// product has no yarn.
			findViewById(R.id.layoutYarn).setVisibility(View.GONE);
		} else {
			yarnText.setText(product.getYarn());
		};

		// bind colpic
		if (!TextUtils.isEmpty(product.getColpicurl())) {
			colorPicUrls = product.getColpicurl().split(",");
			colorPicCount = colorPicUrls.length;
		}
		
		
		// The default colour number is set before the watchers are attached, so this first setText
		// does not trigger them.
		quantityEdit.setText("1");
		quantityEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			
			@Override
			public void afterTextChanged(Editable s) {
				updatePrice();
				
			}
		});
		
		weightEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			
			@Override
			public void afterTextChanged(Editable s) {
				updatePrice();
				
			}
		});


		// The first colour picture becomes the preview thumbnail until selectColor replaces it.
		if (colorPicCount > 0) {
			imageLoader.get(colorPicUrls[0], ImageLoader.getImageListener(productImage, 0, 0), thumbWidth, thumbHeight);
		}

		chatButton.setOnClickListener(this);
		sampleButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		colorPickerButton.setOnClickListener(this);

		// With more than three colour pictures the number can only be chosen through the popup, so
		// typing is disabled. With three or fewer, the field stays editable and the picker button
		// and arrow are hidden, for example with two pictures.
		if (colorPicCount > 3) {
			quantityEdit.setEnabled(false);
		} else {
			Selection.setSelection(quantityEdit.getText(), 1);
			//不带色胚的面料修改属性
			colorPickerButton.setVisibility(View.GONE);
			findViewById(R.id.product_detail_right_arrow).setVisibility(View.GONE);
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the screen; any other item falls through to the superclass and its result
		// is returned.
		boolean superResult = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		default:
			superResult = super.onOptionsItemSelected(item);
			break;
		}
		return superResult;
	}
	
	@Override
	public void back(View v) {
		finish();
	}

	private void openChat() {
		if (product != null) {
			// The seller's uid is passed under "groupId" together with the nickname; the nickname
			// is also cached by uid when present.
			Intent intent = new Intent(getApplicationContext(), ChatActivity.class); 
			intent.putExtra("groupId", product.getUid());
			intent.putExtra("user_name",product.getNicname());
			startActivity(intent);
			
			if (product.getNicname() != null) {
				UserIdCache.getInstance(this).putNickname(product.getUid(), product.getNicname());
			}
		}
	}
	
	private void addSample() {
		if (product != null) {
			// A new sample record starts in state 0 for the logged-in user, tied to the need id.
			// The event lets subscribers refresh before the screen closes.
			String username = MyApplication.getUsername();
			SampleInfo sampleInfo = new SampleInfo();
			sampleInfo.setProductid(product.getFid());
			sampleInfo.setState(0);
			sampleInfo.setUid(username);
			sampleInfo.setNeedid(needId);
			sampleDao.save(sampleInfo);
			EventBus.getDefault().post(new SampleUpdateEvent());
			Toast.makeText(getApplicationContext(), R.string.sample_added, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/**
	 * Empty or blank input gives 0, which addToCart treats as missing weight.
	 */
	private int getWeightInput() {
		int result = 0;
		String trim = weightEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(trim)) {
			result = Integer.parseInt(trim);
		}
		return result;
	}


	final int getQuantity() {
		int result = 0;
		String trim = quantityEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(trim)) {
			result = Integer.parseInt(trim);
		}
		return result;
	}

	private void startLoader() {
		// The loader is keyed by fid, so it needs fid to be set first; its results arrive through
		// CommentListCallback.
		commentLoader = new CommentLoader(this, new CommentListCallback(this), fid);
		commentLoader.refresh();
	}

	private void addToCart() {
		String colorString = quantityEdit.getText().toString().trim();
		int num = getWeightInput();
		int quantity = getQuantity();
		
		// Missing colour or zero weight is rejected first, and focus moves to the colour field if
		// it is empty, else to the weight field.
		if (TextUtils.isEmpty(colorString) || num == 0) {
			Toast.makeText(this, R.string.addToCart_notEmpty_hint, Toast.LENGTH_SHORT).show();
			if (TextUtils.isEmpty(colorString)) {
				quantityEdit.requestFocus();
			} else {
				weightEdit.requestFocus();
			}
		} else {
			//展示为色胚时，判断数量不能大于整款面料数量
			if(colorPicCount > 3 && quantity > colorPicCount || quantity <= 0){
				Toast.makeText(this, R.string.not_out_of_quantity, Toast.LENGTH_SHORT).show();
				quantityEdit.requestFocus();
			}else {
				// The cart line takes the colour text, weight, last computed unitPrice, the whole
				// product and its unit, then the screen closes.
				CartDao cd = new CartDao(getApplicationContext());
				CartInfo ci = new CartInfo();
				ci.setColor(colorString);
				ci.setNum(num);
				ci.setPrice(unitPrice);
				ci.setInfo(product);
				ci.setMeasure(product.getMeasure());
				ci.setNeedid(needId);
				cd.save(ci);
				EventBus.getDefault().post(new CartUpdateEvent());
				Toast.makeText(this, R.string.added_to_cart, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
		
	}


	private void showColorPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_colors2, null);
		ViewPager pager = (ViewPager) view.findViewById(R.id.vp_color_picker);
		final SlideIndicator indicator = (SlideIndicator) view.findViewById(R.id.si_color_picker);

		indicator.setIndicatorColor(getResources().getColor(R.color.fennerix3));
		// The adapter receives the same comma-split colour URLs as colorPicUrls and this activity
		// for selection.
		ProductGridPagerAdapter adapter = new ProductGridPagerAdapter(this, this, product.getColpicurl().split(","));
		pager.setAdapter(adapter);
		indicator.setCount(adapter.getCount());

		colorPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		colorPopup.setTouchable(true);
		colorPopup.setFocusable(true);
		colorPopup.setOutsideTouchable(true);
		colorPopup.setAnimationStyle(R.style.PopupWindow);
		// A background drawable is set so that, with outside touch enabled, the popup can be
		// dismissed by touching outside it.
		colorPopup.setBackgroundDrawable(new BitmapDrawable());

		colorPopup.showAtLocation(colorPickerButton, Gravity.CENTER, 0, 0);
		
		// Keeps the slide indicator in step with the visible colour page.
		pager.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				indicator.setSelection(index);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}

	/**
	 * Writing the position into quantityEdit fires its watcher, so the price is recomputed for the
	 * new colour. The popup is then dismissed and cleared, so a later call only updates the field
	 * and the thumbnail.
	 */
	final void selectColor(int position, String url) {
		quantityEdit.setText(String.valueOf(position));
		VolleyManager.getImageLoader().get(url, ImageLoader.getImageListener(productImage, 0, 0), thumbWidth, thumbHeight);
		if (colorPopup != null && colorPopup.isShowing()) {
			colorPopup.dismiss();
			colorPopup = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_colorPickerButton:
			showColorPopup();
			break;
		case R.id.btn_product_detail_sample:
			addSample();
			break;
		case R.id.btn_product_detail_chat:
			openChat();
			break;
		case R.id.btn_product_detail_cart:
			addToCart();
			break;
		default:
			break;
		}
	}
	
}
