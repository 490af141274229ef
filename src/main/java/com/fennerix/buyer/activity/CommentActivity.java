/*
 * Review form for an order. It lists the order's products, shows two five-star rating rows and
 * takes text whose length controls the submit button. Up to three photos can come from
 * PhotoPickerAty or the camera. submit uploads a multipart request with the first product's fid,
 * the text, the product rating and a recompressed copy of each photo. Ratings are zero-based
 * indexes of the last filled star.
 */
package com.fennerix.buyer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.entity.OrderProductInfo;
import com.fennerix.buyer.entity.TotalOrderInfo;
import com.fennerix.buyer.net.CameraHelper;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.StorageUtils;
import com.fennerix.zhaobulibrary.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActionbarActivity implements View.OnClickListener {

	private TextView submitButton;
	private LinearLayout fabricContainer;
	LinearLayout photoContainer;
	private EditText contentEdit;
	private TextView wordCountText;
	View addPhotoButton;
	private TotalOrderInfo orderInfo;
	private int fabricImageWidth;
	private int fabricImageHeight;
	private int photoWidth;
	private int photoHeight;
	List<String> photoPaths = new ArrayList<String>();

	// Ratings
	private int[] starIds = { R.id.star1, R.id.star2, R.id.star3,
			R.id.star4, R.id.star5 };
	/**
	 * Parallel to starIds: starViews[i] holds the view found for starIds[i], and indexOf maps a
	 * clicked id back to that position.
	 */
	private ImageView[] starViews = new ImageView[5];
	private int[] serviceIds = { R.id.iv_cooperative_star1,
			R.id.iv_cooperative_star2, R.id.iv_cooperative_star3,
			R.id.iv_cooperative_star4, R.id.iv_cooperative_star5 };
	private ImageView[] serviceViews = new ImageView[5];
	/**
	 * Indexes from 0 to 4, so the default 4 fills all five stars. starRating is sent as "star"
	 * unchanged.
	 */
	private int starRating = 4;
	private int serviceRating = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		orderInfo = (TotalOrderInfo) intent.getSerializableExtra("extra_order_info");
		fabricImageWidth = getResources().getDimensionPixelOffset(R.dimen.thumb_size_4);
		fabricImageHeight = getResources().getDimensionPixelOffset(R.dimen.fabric_image_height);
		
		// Photo thumbnails are square; both sides use thumb_size_3.
		photoWidth = photoHeight = getResources().getDimensionPixelOffset(R.dimen.thumb_size_3);
		
		setContentView(R.layout.fabric_comment);
		// bindViews runs before fillFabrics, which adds rows to fabricContainer.
		bindViews();		
		fillFabrics();
	}

	private void bindViews() {
		fabricContainer = (LinearLayout) findViewById(R.id.fabric_container);
		photoContainer = (LinearLayout) findViewById(R.id.photo_container);
		contentEdit = (EditText) findViewById(R.id.et_input);
		wordCountText = (TextView) findViewById(R.id.tv_wordcount);
		addPhotoButton = findViewById(R.id.ib_add_photo);
		submitButton = (TextView) findViewById(R.id.bt_bind_enterprise_top);
		addPhotoButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new CommentTextWatcher(this));
		// Stays disabled until updateWordCount sees between 10 and 200 characters.
		submitButton.setEnabled(false);
		for (int i = 0; i < starIds.length; i++) {
			starViews[i] = (ImageView) findViewById(starIds[i]);
			starViews[i].setOnClickListener(this);
		}
		for(int i = 0; i < serviceIds.length; i++){
			serviceViews[i] = (ImageView) findViewById(serviceIds[i]);
			serviceViews[i].setOnClickListener(this);
		}
		setStars(starViews, starRating);
		setStars(serviceViews, serviceRating);
	}

	private void fillFabrics() {		
		List<OrderProductInfo> fabrics = orderInfo.getFabrics();
		int length = fabrics.size();
		for(int i=0; i < length; ++i) {
			OrderProductInfo fabric = fabrics.get(i);
			View subView = LayoutInflater.from(this).inflate(R.layout.order_product, null);
			ImageView thumb = (ImageView) subView.findViewById(R.id.thumb);
			TextView nameLine = (TextView) subView.findViewById(R.id.tv_product_name_line);
			TextView priceLine = (TextView) subView.findViewById(R.id.tv_product_price_line);
			TextView sizeLine = (TextView) subView.findViewById(R.id.tv_product_size_line);
			TextView numberLine = (TextView) subView.findViewById(R.id.tv_product_number_line);
			View divider = subView.findViewById(R.id.item_divider_line);
			if (!TextUtils.isEmpty(fabric.getPicurl())) {
				// picurl can hold several comma-separated addresses; only the first is shown.
				ImageDisplayHelper.displaySized(thumb, fabric.getPicurl().split(",")[0], fabricImageWidth, fabricImageHeight);
			}
			nameLine.setText(fabric.getName());
			priceLine.setText(getString(R.string.fabric_amount_format, fabric.getPrice(), fabric.getMeasure()));
			sizeLine.setText(fabric.getColor());
			numberLine.setText(String.valueOf(fabric.getCnum()));
			// The divider is hidden under the last product only, so no line trails the list.
			if(i == length-1) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}
			fabricContainer.addView(subView);
		}
	}

	/**
	 * Remaining = 200 - count, shown grey when zero or above and red when negative. For example,
	 * 205 characters shows -5 in red and disables submit; 9 shows 191 in grey and also disables
	 * it; 10 to 200 enables it.
	 */
	final void updateWordCount(int count) {
		int leftWords = 200 - count;
		if(leftWords >= 0){
			wordCountText.setTextColor(0xffb1b1b1);
		}else{
			wordCountText.setTextColor(0xffff0000);
		}
		wordCountText.setText(Integer.toString(leftWords));
		if (count < 10 || count > 200) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}
	
	/**
	 * Returns the position of item. An id not in the array yields the last index, which means a
	 * full rating.
	 */
	private int indexOf(int[] list, int item){
		int length = list.length;
		for(int i=0; i < length; i++){
			if(list[i] == item){
				return i;
			}
		}
		return length-1;
	}
	
	/**
	 * count is an index: views 0..count are filled and the rest emptied. For example, count 2
	 * fills three stars and empties the last two. count must be below views.length, or the first
	 * loop runs past the array.
	 */
	private void setStars(ImageView[] views, int count){
		for(int i=0; i <= count; i++){
			views[i].setImageResource(R.drawable.ic_star_full);
		}
		int size = views.length;
		for(int i=count+1; i < size; i++){
			views[i].setImageResource(R.drawable.ic_star_empty);
		}
	}

	/**
	 * Stops at three photos, so extra paths are dropped. For example, with two already added and
	 * three picked, one is added, the add button is hidden and the loop breaks. Each item is
	 * inserted before the container's last child, keeping that child at the end.
	 */
	private void addPhotos(String... paths) {
		for (String path : paths) {
			if (photoPaths.size() >= 3) {
				break;
			}
			Bitmap bitmap = BitmapUtils.decodeSampled(path, photoWidth, photoHeight);
			View photoItem = LayoutInflater.from(this).inflate(R.layout.photo_item, null);
			ImageView thumb = (ImageView) photoItem.findViewById(R.id.thumb);
			ImageView removeButton = (ImageView) photoItem.findViewById(R.id.action_button);
			// The remove listener receives the item view so it can find the photo it belongs to.
			removeButton.setOnClickListener(new CommentImageRemoveListener(this, photoItem));
			photoContainer.addView(photoItem, photoContainer.getChildCount()-1);
			thumb.setImageBitmap(bitmap);
			removeButton.setVisibility(View.VISIBLE);
			photoPaths.add(path);
			if (photoPaths.size() >= 3) {
				addPhotoButton.setVisibility(View.GONE);
			}
		}
	}

	private void submit() {
		Map<String, Object> params = new HashMap<String, Object>();
		//添加布头id
		String fid = orderInfo.getFabrics().get(0).getFid();
		params.put("fid", fid);
		//添加评论内容
		params.put("content", contentEdit.getText().toString());
		//添加评分
		params.put("star", starRating);
		//添加图片
		for (int i=0; i < photoPaths.size(); i++) {
			String path = photoPaths.get(i);
			// Each picked photo is recompressed into a new file before upload, sent under keys
			// pics1 to pics3 in selection order.
			File file  = StorageUtils.getNewPictureFile();
			BitmapUtils.saveCompressed(path, file);
			params.put("pics"+(i+1), file);
		}
		RequestHelper.getInstance(this).upload(RequestBuilder.COMMENT_URL, params, new CommentPostCallback(this));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_bind_enterprise_top:
			submit();
			break;
		case R.id.ib_add_photo:
			PhotoPickerAty.startPicker(this, 0);
			break;
		case R.id.star1:
		case R.id.star2:
		case R.id.star3:
		case R.id.star4:
		case R.id.star5:
			// The tapped star's index becomes the rating. For example, star3 gives 2, which fills
			// three stars.
			starRating = indexOf(starIds, v.getId());
			setStars(starViews, starRating);
			break;
		case R.id.iv_cooperative_star1:
		case R.id.iv_cooperative_star2:
		case R.id.iv_cooperative_star3:
		case R.id.iv_cooperative_star4:
		case R.id.iv_cooperative_star5:
			serviceRating = indexOf(serviceIds, v.getId());
			setStars(serviceViews, serviceRating);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 is the photo picker. With data, the "urls" array is added; without data, the
		// single path in CameraHelper.currentPhotoPath is used.
		if (resultCode == RESULT_OK && requestCode == 0) {
			if (data != null) {
				addPhotos(data.getStringArrayExtra("urls"));
			} else {
				addPhotos(CameraHelper.currentPhotoPath);
			}
		}
	}

}
