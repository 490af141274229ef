package com.fennerix.buyer.chatui.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

/**
 * Base for the action bar screens: the home arrow and a layout's back button close the activity.
 */
public class BaseActivity extends AppCompatActivity {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the action bar's up arrow.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Named by android:onClick in layouts.
	 */
	public void back(View view) {
		// Must stay public and void, with one View parameter, for android:onClick to find it.
		finish();
	}
}
