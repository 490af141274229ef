/*
 * Shows images in a grid of square cells, where position 0 is the camera entry and any other cell
 * can be toggled, with at most three selected at a time. getView sizes new cells with itemSize,
 * which stays -1 until computeItemSize runs, so the size is computed before rows are drawn. The
 * adapter is also the grid's item-click listener. A tap on position 0 starts the camera. A tap on
 * any other cell tells the selection listener and flips that cell's flag in checked, which getView
 * and getSelectedImages read.
 */
package com.fennerix.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.net.CameraHelper;
import com.fennerix.zhaobulibrary.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择网格适配器，第一项为拍照入口
 */
public class ImageGridAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	private Context context;

	private int itemSize = -1;

	private List<ImageItem> images;

	/**
	 * One flag per image, recreated whenever the list is set, so selections are lost on setImages
	 * and selectedCount starts over.
	 */
	private boolean[] checked; // 记录选中项

	/**
	 * Counts the true entries in checked; onItemClick keeps it in step and stops it at 3.
	 */
	private int selectedCount = 0; // 计数个数

	private ImageLoader imageLoader;

	private ImageSelectListener selectListener;
	
	public ImageGridAdapter(Context context, List<ImageItem> images,
			ImageLoader imageLoader) {
		this.context = context;
		this.images = images;
		this.imageLoader = imageLoader;

		if (images != null)
			checked = new boolean[images.size()];
	}

	public void setOnSelectListener(ImageSelectListener listener) {
		this.selectListener = listener;
	}

	public void setImages(List<ImageItem> images) {
		this.images = images;
		if (images != null)
			checked = new boolean[images.size()];
		selectedCount = 0;
		notifyDataSetChanged();
	}

	public void computeItemSize(int totalWidth, int minMargin, int colCount) {
		// Example: width 720, margin 10, 3 columns gives (720 - 20) / 3 = 233 px per cell; integer
		// division drops any remainder.
		itemSize = (totalWidth - minMargin * (colCount - 1)) / colCount;
	}

	@Override
	public int getCount() {
		return (images == null ? 0 : images.size());
	}

	@Override
	public Object getItem(int position) {
		return (images == null ? null : images.get(position));
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View v = null;
		// Only new cells get the fixed square size; recycled cells keep the size they already
		// have.
		if (null == view) {
			v = LayoutInflater.from(context).inflate(R.layout.image_grid_item,
					null);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					itemSize, itemSize);
			v.setLayoutParams(params);
		} else {
			v = view;
		}
		ImageView imageView = (ImageView) v
				.findViewById(R.id.comm_add_bill_selected_photo_iv);
		ImageItem image = (ImageItem) getItem(position);
		String imageUrl = image.url;

		ImageView state = (ImageView) v
				.findViewById(R.id.comm_add_bill_bill_selected_photo_image_idc);
		// Set again on every bind because a recycled cell still shows the previous image's state.
		state.setSelected(checked[position]);
		View cameraText = v.findViewById(R.id.camera_text);

		if (position == 0) { // 选中第一张图片进入相机界面
			state.setVisibility(View.GONE);
			cameraText.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.camera);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			// Cancels any display the loader still has for this ImageView, so an earlier image
			// cannot replace the camera icon.
			imageLoader.cancelDisplay(imageView);
		} else {
			state.setVisibility(View.VISIBLE);
			cameraText.setVisibility(View.GONE);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Loads the image at cell size, with pic_bg shown until it arrives.
			imageLoader.display(imageUrl, imageView, R.drawable.pic_bg, itemSize, itemSize);
		}
		return v;
	}

	public List<ImageItem> getSelectedImages() {
		List<ImageItem> selected = new ArrayList<ImageItem>();

		// checked.size is always equal to getCount
		if (checked != null) {
			// onItemClick never sets the flag at position 0, so the camera entry is never in the
			// result.
			for (int i = 0, length = checked.length; i < length; ++i) {
				if (checked[i]) {
					selected.add((ImageItem) getItem(i));
				}
			}
		}
		return selected;
	}

	/******************************************
	 * OnItemClickListener
	 *******************************************/

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) { // 点击了相机，进入拍照界面
			pickImage();
		} else {
			// The listener hears every tap on an image, including a tap that deselects and one the
			// limit turns away.
			if (this.selectListener != null) {
                ImageItem item = (ImageItem) getItem(position);
                this.selectListener.onImageSelected(item.url);
            }
            final boolean checkedNow = this.checked[position];
            // Example: with 3 selected, a tap on a fourth unchecked image returns with nothing
            // changed, while a tap on a checked one still deselects it and the count drops to 2.
            if (!checkedNow && this.selectedCount == 3) {
                // 选择已经达到上限（最多3张）
                return;
            }

            // 更新状态
            if (!checkedNow) {
                this.selectedCount++;
            } else {
                this.selectedCount--;
            }
            this.checked[position] = !checkedNow;

            // Only the tapped cell's indicator is updated directly; the grid is not redrawn.
            ImageView state = (ImageView) view.findViewById(R.id.comm_add_bill_bill_selected_photo_image_idc);
            state.setSelected(!checkedNow);
		}
	}

	/**
	 * 启动本地摄像头拍照
	 */
	private void pickImage() {
		// The cast needs the context to be an Activity; 100 is the request code the camera result
		// comes back with.
		CameraHelper.startCamera((Activity) context, 100);
	}
}
