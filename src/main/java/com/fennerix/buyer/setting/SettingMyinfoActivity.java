/*
 * Shows the user's nickname and avatar as passed in the starting intent and lets the user rename.
 * Tapping the nickname row opens AttributeEditAty with type 0 and the current name. The returned
 * name is shown, stored in AccountManager, announced with a UserInfoChangedEvent and sent to the
 * server's attribute-edit endpoint.
 */
package com.fennerix.buyer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.AttributeEditAty;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.chatui.activity.BaseActivity;
import com.fennerix.buyer.event.UserInfoChangedEvent;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.net.VolleyManager;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 个人信息: 头像和昵称, 点击昵称修改
 */
public class SettingMyinfoActivity extends BaseActivity implements View.OnClickListener {

	private TextView nicknameText;

	/**
	 * Opens the screen with the name and avatar shown on the "mine" page.
	 */
	public static void start(Activity activity, String userName, String avatarUrl) {
		Intent intent = new Intent(activity, SettingMyinfoActivity.class);
		intent.putExtra("username", userName);
		intent.putExtra("avatar", avatarUrl);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_myinfo);
		getSupportActionBar().setTitle(R.string.myinfo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		nicknameText = (TextView) findViewById(R.id.nickname);
		// The name comes only from the intent extra set by start(), not from a fresh lookup.
		nicknameText.setText(getIntent().getStringExtra("username"));
		findViewById(R.id.nickname_layout).setOnClickListener(this);

		ImageView avatarView = (ImageView) findViewById(R.id.avatar);
		String avatarUrl = getIntent().getStringExtra("avatar");
		// With no avatar url, the layout's own image stays. Otherwise Volley loads the avatar
		// scaled to the userinfo_img_size dimension, showing the default icon while loading and on
		// error.
		if (!TextUtils.isEmpty(avatarUrl)) {
			int size = getResources().getDimensionPixelOffset(R.dimen.userinfo_img_size);
			VolleyManager.getImageLoader().get(avatarUrl, ImageLoader.getImageListener(avatarView,
					R.drawable.login_default_icon, R.drawable.login_default_icon), size, size);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, AttributeEditAty.class);
		intent.putExtra("type", 0);
		intent.putExtra("title", getString(R.string.modify_nickname));
		intent.putExtra("content", nicknameText.getText().toString());
		// Request code 0; onActivityResult does not check it.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result carrying an intent, whatever its result code, is taken as the new nickname;
		// an edit that returns no data changes nothing.
		if (data != null) {
			String nickname = data.getStringExtra("content");
			nicknameText.setText(nickname);
			AccountManager.getInstance(this).setNickName(nickname);
			// The local name and the event go out before the request, so other screens update
			// without waiting for the server.
			EventBus.getDefault().post(new UserInfoChangedEvent());
			// the same request as UserEditAty's user name edit
			Map<String, String> params = RequestHelper.newParams();
			params.put("type", "0");
			params.put("username", nickname);
			RequestHelper.getInstance(this).get(ApiConfig.BASE_URL + "needorder/attributeedit", params, new JsonRequestCallback());
		}
	}
}
