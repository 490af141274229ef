package com.fennerix.buyer.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the main screen. It is a plain object, not a framework fragment: the pager that holds
 * it builds its view and hands on the host activity's lifecycle calls.
 */
public abstract class BaseFragment {

	/**
	 * The host activity, given at construction and used for the page's whole life.
	 */
	public Activity activity;

	/**
	 * rootView is null until getView runs.
	 */
	public View rootView;

	public BaseFragment(Activity activity) {
		this.activity = activity;
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container);

	/**
	 * Called once the view is built; rootView is already set.
	 */
	public void onViewCreated(View view) {
	}

	/**
	 * Each call builds a new view and replaces rootView. onViewCreated always runs after rootView
	 * is set.
	 */
	public View getView(LayoutInflater inflater, ViewGroup container) {
		rootView = createView(inflater, container);
		onViewCreated(rootView);
		return rootView;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroyView() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	/**
	 * Returning false lets the host pass the item on to other handlers.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		return false;
	}
}
