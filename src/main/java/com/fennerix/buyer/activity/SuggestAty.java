/*
 * The feedback form. The submit button starts disabled and is package-visible, and
 * SuggestTextWatcher is given this activity. A click shows a progress dialog and posts the trimmed
 * text to FEEDBACK_URL with SuggestSubmitCallback. hideProgress is package-visible for closing
 * that dialog.
 */
package com.fennerix.buyer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.net.RequestHelper;

import java.util.Map;

/**
 * 意见反馈
 */
public class SuggestAty extends BaseActionbarActivity implements View.OnClickListener {
	View submitButton;
	private EditText suggestEdit;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_suggest);
		getSupportActionBar().setTitle(R.string.feedback);
		suggestEdit = (EditText) findViewById(R.id.editsuggest);
		submitButton = findViewById(R.id.submit_btn);
		// Nothing in this class enables the button again, so it stays disabled until code given
		// this activity, such as the text watcher, turns it on.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(this);
		suggestEdit.addTextChangedListener(new SuggestTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// Each click starts a new request; while the dialog shows, it covers the screen and takes
		// the taps.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.submit_s));
		Map<String, String> params = RequestHelper.newParams();
		params.put("content", suggestEdit.getText().toString().trim());
		RequestHelper.getInstance(this).post(RequestBuilder.FEEDBACK_URL, params, new SuggestSubmitCallback(this));
	}

	final void hideProgress() {
		if (progressDialog != null && !isFinishing()) {
			progressDialog.dismiss();
		}
	}
}
