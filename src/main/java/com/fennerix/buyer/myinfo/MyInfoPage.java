/*
 * Shows the signed-in account's display name, avatar and balance, and sends taps on its rows to
 * the order, viewed-list, balance, address and profile-edit screens. The constructor subscribes to
 * EventBus, onViewCreated binds the views and then loads the account data, and onDestroyView
 * unsubscribes. A UserInfoChangedEvent only sets needRefresh; the reload waits for the next
 * onResume, which also rewrites the balance text every time it runs.
 */
package com.fennerix.buyer.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.AddressAty;
import com.fennerix.buyer.activity.HadSawSampleAty;
import com.fennerix.buyer.activity.MyOrderAty;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.event.UserInfoChangedEvent;
import com.fennerix.buyer.net.VolleyManager;
import com.fennerix.buyer.setting.SettingMyinfoActivity;
import com.fennerix.buyer.view.BaseFragment;

import de.greenrobot.event.EventBus;

public class MyInfoPage extends BaseFragment implements View.OnClickListener {

	/**
	 * avatarUrl and userName keep the values from the last loadUserInfo, so the avatar tap can
	 * pass them to SettingMyinfoActivity without reading the account again.
	 */
	private String avatarUrl;
	private ImageView avatarView;
	private String userName;
	private TextView nameText;
	private RelativeLayout addressLayout, viewedLayout, balanceLayout;
	private TextView amountText;
	/**
	 * Read once in onViewCreated and used as both the maximum width and the maximum height of the
	 * Volley avatar request, so the decoded bitmap is scaled down to it.
	 */
	private int imageSizePx;
	/**
	 * Set by onEvent and checked in onResume. Nothing here sets it back to false, so after the
	 * first event every later onResume reloads the user info.
	 */
	private boolean needRefresh = false;

	public MyInfoPage(Activity activity) {
		super(activity);
		EventBus.getDefault().register(this);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.aty_my_info, container, false);
	}

	@Override
	public void onViewCreated(View view) {
		// Must run before loadUserInfo, which passes imageSizePx to the image request. bindViews
		// must also come first, because loadUserInfo writes to nameText.
		imageSizePx = activity.getResources().getDimensionPixelOffset(R.dimen.userinfo_img_size);
		bindViews();
		loadUserInfo();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	private void bindViews() {
		// Looks views up in rootView, so this can only run after createView has inflated the
		// layout. Every clickable row reports to the same onClick, which tells them apart by view
		// id.
		addressLayout = (RelativeLayout) rootView.findViewById(R.id.reciver);
		viewedLayout = (RelativeLayout) rootView.findViewById(R.id.sawunit);
		balanceLayout = (RelativeLayout) rootView.findViewById(R.id.balance);
		amountText = (TextView) rootView.findViewById(R.id.amount);
		rootView.findViewById(R.id.btn_myacount_order).setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		viewedLayout.setOnClickListener(this);
		rootView.findViewById(R.id.balance).setOnClickListener(this);
		avatarView = (ImageView) rootView.findViewById(R.id.my_account_avatar);
		avatarView.setOnClickListener(this);
		nameText = (TextView) rootView.findViewById(R.id.my_account_usernick);
	}

	private void loadUserInfo() {
		userName = AccountManager.getInstance(activity).getDisplayName();
		nameText.setText(userName);
		avatarUrl = AccountManager.getInstance(activity).getAccount().getAvatar();
		// A null or empty avatar URL skips the request and leaves the layout's own drawable.
		// Otherwise Volley shows login_default_icon while the image loads and also on error.
		if (!TextUtils.isEmpty(avatarUrl)) {
			VolleyManager
					.getImageLoader()
					.get(avatarUrl,
							ImageLoader.getImageListener(avatarView, R.drawable.login_default_icon,
									R.drawable.login_default_icon), imageSizePx, imageSizePx);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needRefresh) {
			loadUserInfo();
		}
		// amountText stays null until bindViews has run, so a resume before the view exists skips
		// this step. The text is the yuan sign followed by the string form of getAmount().
		if (amountText != null) {
			amountText.setText("￥" + AccountManager.getInstance(activity).getAccount().getAmount());
		}
	}

	/**
	 * EventBus delivers this because of the register call in the constructor. It can run on the
	 * posting thread, so it only raises a flag and leaves the view work to onResume.
	 */
	public void onEvent(UserInfoChangedEvent event) {
		needRefresh = true;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_myacount_order:
			// “我的订单”
			intent = new Intent(activity, MyOrderAty.class);
			activity.startActivity(intent);
			break;
		case R.id.sawunit:
			// “看过的采购单”
			intent = new Intent(activity, HadSawSampleAty.class);
			activity.startActivity(intent);
			break;
		case R.id.balance:
			// “我的余额”
			intent = new Intent(activity, BalanceActivity.class);
			activity.startActivity(intent);
			break;
		// Opens the address screen with the boolean extra "modify" set to true.
		case R.id.reciver:
			intent = new Intent(activity, AddressAty.class);
			intent.putExtra("modify", true);
			activity.startActivity(intent);
			break;
		case R.id.my_account_avatar:
			// Passes the name and avatar URL cached by the last loadUserInfo.
			SettingMyinfoActivity.start(activity, userName, avatarUrl);
			break;
		}
	}
}
