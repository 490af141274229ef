/*
 * Settings screen built on a plain Activity with its own top bar. It fills the name and balance
 * rows from stored preferences and routes row taps to the name editor, password change, account
 * summary or suggestion screens. A name returned from the editor is shown, saved in
 * AccountManager, announced with a UserInfoChangedEvent on EventBus, and then sent to the server
 * with a Volley GET request.
 */
package com.fennerix.buyer.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.fennerix.buyer.ApiConfig;
import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.Preferences;
import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.AttributeEditAty;
import com.fennerix.buyer.activity.SuggestAty;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.event.UserInfoChangedEvent;
import com.fennerix.buyer.net.VolleyManager;
import com.fennerix.buyer.view.NormalTopBarView;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 账户设置界面
 */
public class UserEditAty extends Activity implements View.OnClickListener {

    private NormalTopBarView topBar;
    private RelativeLayout nameLayout;
    private RelativeLayout passwordLayout;
    private RelativeLayout suggestLayout;
    private RelativeLayout balanceLayout;
    private RelativeLayout extraLayout;
    private TextView nameText;
    private TextView balanceText;
    private TextView clickableText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_user_edit);
        bindViews();
        loadUserInfo();
    }

    private void bindViews() {
        topBar = (NormalTopBarView) findViewById(R.id.topbar);
        nameText = (TextView) findViewById(R.id.tv_username);
        balanceText = (TextView) findViewById(R.id.text_balance);

        nameLayout = (RelativeLayout) findViewById(R.id.user_name_layout);
        balanceLayout = (RelativeLayout) findViewById(R.id.layout_balance);
        passwordLayout = (RelativeLayout) findViewById(R.id.password_layout);
        suggestLayout = (RelativeLayout) findViewById(R.id.suggest_layout);
        extraLayout = (RelativeLayout) findViewById(R.id.extra_layout);
        clickableText = (TextView) findViewById(R.id.overtime_text);

        nameLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        // The extra row and the overtime text get this listener but have no case in onClick, so
        // tapping them does nothing.
        extraLayout.setOnClickListener(this);
        clickableText.setOnClickListener(this);

        topBar.setTitle(R.string.title_setting);
        topBar.setBackVisible(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.user_name_layout:
            Intent intent_edit_name = new Intent(UserEditAty.this, AttributeEditAty.class);
            Bundle bundle_name = new Bundle();
            // Type 0, a title and the current name are the inputs handed to AttributeEditAty.
            bundle_name.putInt("type", 0);
            bundle_name.putString("title", "修改用户名");
            bundle_name.putString("content", nameText.getText().toString());
            intent_edit_name.putExtras(bundle_name);
            // Request code 0 must match the case in onActivityResult that reads "content" back.
            startActivityForResult(intent_edit_name, 0);
            break;
        case R.id.password_layout:
            Intent start_password = new Intent(UserEditAty.this, PasswordAty.class);
            startActivity(start_password);
            break;
        case R.id.layout_balance:
            startActivity(new Intent(this, AccountMainAty.class));
            break;
        case R.id.suggest_layout:
            Intent start_suggest = new Intent(getBaseContext(), SuggestAty.class);
            startActivity(start_suggest);
            break;
        default:
            break;
        }
    }

    private void loadUserInfo() {
        // With nothing stored, the defaults make the screen show "0.0" and an empty name.
        Float money = Preferences.getFloat(getApplicationContext(), "usermoney", 0f);
        String name = Preferences.getString(getApplicationContext(), "username", "");

        // Concatenating with "" turns the Float into text; e.g. 12.5f shows "12.5".
        balanceText.setText("" + money);
        nameText.setText(name);
    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, e.g. when the editor returns none, skips every update.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
            case 0:
                String item_content = bundle.getString("content");
                nameText.setText(bundle.getString("content"));
                // Local text, the account record and event subscribers are updated before the
                // server call, so they show the new name whatever the request's outcome.
                AccountManager.getInstance(this).setNickName(item_content);
                EventBus.getDefault().post(new UserInfoChangedEvent());
                updateUsername(item_content);
                break;
            default:
                break;
            }
        }
    }

    private void updateUsername(String item_content) {
        // The name is URL-encoded; uid and token are appended as returned by MyApplication.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                ApiConfig.BASE_URL + "needorder/attributeedit?type=0&username=" + URLEncoder.encode(item_content)
                        + "&uid=" + MyApplication.getUsername() + "&token=" + MyApplication.getUserToken(),
                (JSONObject) null, responseListener(), errorListener());
        // The request runs on the shared Volley queue; replies go to the listeners built below,
        // each given this activity.
        VolleyManager.getRequestQueue().add(request);
    }

    private Response.Listener<JSONObject> responseListener() {
        return new UserEditSuccessListener(this);
    } 

    private Response.ErrorListener errorListener() {
        return new UserEditErrorListener(this);
    }

}
