package com.fennerix.buyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerix.buyer.R;

/**
 * Title bar with a back button (the layout sends its click to the activity's back(View)), a title
 * and a save button (id txtsave) the host looks up and listens to.
 */
public class NormalTopBarView extends LinearLayout {

	private final TextView backButton;

	private final TextView titleText;

	private final TextView saveButton;

	public NormalTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout is inflated into this view, so its children can be found below by id.
		LayoutInflater.from(context).inflate(R.layout.view_normal_top_bar, this);
		backButton = (TextView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		saveButton = (TextView) findViewById(R.id.txtsave);
	}

	public void setTitle(int resId) {
		titleText.setText(resId);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public void setBackVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the space, so the title does not move.
		backButton.setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	public void setSaveEnabled(boolean enabled) {
		// Only visibility changes here. A hidden save button still takes its space.
		saveButton.setVisibility(enabled ? VISIBLE : INVISIBLE);
	}
}
