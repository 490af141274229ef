package com.fennerix.buyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennerix.buyer.R;

/**
 * Covers a list while it loads, when it is empty, and after a network error. The retry button
 * (id error_retry_btn) hands its click to the host's listener.
 */
public class ErrorLayout extends LinearLayout {

	/**
	 * Empty-state texts by type: 0 cart, 1 samples, 2 orders, 3 offered products, 4 posted
	 * demands, 5 messages, 6 addresses, 7 points, 8 samples seen.
	 */
	private static final int[] EMPTY_TEXTS = { R.string.empty_cart, R.string.empty_seka, R.string.empty_order,
			R.string.empty_need_product, R.string.empty_publish, R.string.empty_message, R.string.empty_diliver,
			R.string.empty_pointsdetail, R.string.empty_saw_sample };

	private final ProgressBar progressBar;

	private final TextView messageText;

	private final Button retryButton;

	public ErrorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context);
		addView(progressBar);
		messageText = new TextView(context);
		messageText.setGravity(Gravity.CENTER);
		addView(messageText);
		retryButton = new Button(context);
		// The fixed id lets hosts find the retry button with findViewById.
		retryButton.setId(R.id.error_retry_btn);
		retryButton.setText(R.string.reload);
		addView(retryButton);
		// A new layout starts visible, showing the spinner and the loading text.
		showLoading();
	}

	public void showLoading() {
		show(true, R.string.loading, false);
	}

	public void showError(int type) {
		// type must be 0 to 8. Any other value throws ArrayIndexOutOfBoundsException.
		show(false, EMPTY_TEXTS[type], false);
	}

	public void showNetError(View.OnClickListener retryListener) {
		// The listener replaces any earlier one. Later calls to showLoading or showError hide the
		// button but keep the listener set.
		retryButton.setOnClickListener(retryListener);
		show(false, R.string.network_error, true);
	}

	public void hide() {
		setVisibility(GONE);
	}

	/**
	 * Every state makes the layout visible again, including after hide.
	 */
	private void show(boolean loading, int text, boolean retry) {
		progressBar.setVisibility(loading ? VISIBLE : GONE);
		messageText.setText(text);
		retryButton.setVisibility(retry ? VISIBLE : GONE);
		setVisibility(VISIBLE);
	}
}
