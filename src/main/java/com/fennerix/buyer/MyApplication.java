/*
 * Keeps process-wide state: the static instance and context, a shared ChatHelper, a bitmap cache,
 * a cached thread pool and a main-looper Handler. onCreate starts push, the bitmap cache, Volley
 * and toast helpers, sets instance, then initializes chatHelper. Account id and token come from
 * AccountManager; contacts, current user and password go through chatHelper. logout(callback) ends
 * only the chat session, while logout() also clears password, contacts and account, posts
 * LogoutEvent and turns push off. The new-need product count lives in the "newneedproductcount"
 * preference.
 */
package com.fennerix.buyer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.igexin.sdk.PushManager;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.chatui.ChatHelper;
import com.fennerix.buyer.chatui.domain.User;
import com.fennerix.buyer.event.LogoutEvent;
import com.fennerix.buyer.net.BitmapLruCache;
import com.fennerix.buyer.net.ToastUtils;
import com.fennerix.buyer.net.VolleyManager;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application
{
    private static MyApplication instance;
  public static String currentUserId = "";
  public static ChatHelper chatHelper = new ChatHelper();
  public static Context appContext;
    public final String usernameKey =  "username";
  private static BitmapLruCache bitmapCache;
    /**
     * A cached pool makes new threads as needed and reuses idle ones for runInBackground.
     */
    private static ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so runOnMainThread runs its task on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private Integer counter = 0;


  public void onCreate()
  {
    super.onCreate();
      appContext = this;
      PushManager.getInstance().initialize(this);

    MyApplication.bitmapCache = new BitmapLruCache();
    VolleyManager.init(this);
    ToastUtils.init(this);
    // Set only after push, Volley and toast setup; getInstance() returns null before this line
    // runs.
    instance = this;
      chatHelper.init(appContext);

  }

  public static BitmapLruCache getBitmapCache()
  {
    return bitmapCache;
  }


    public static String getUsername() {
        // Uses the static instance, so it needs onCreate to have run.
        return AccountManager.getInstance(instance).getUid();
    }

    public static void runInBackground(Runnable r) {
        threadPool.execute(r);
    }

    public static void runOnMainThread(Runnable r) {
        mainHandler.post(r);
    }
    /**
     * 获取当前实例
     */
    public static  MyApplication getInstance(){
        return instance;
    }

    /**
     * 获取联系人列表
     */
    public Map<String, User> getContacts() {
        return chatHelper.getContactMap();
    }

    public void setContacts(Map<String, User> contacts) {
        chatHelper.setContacts(contacts);
    }

    public String getCurrentUserId() {
        return chatHelper.getCurrentUser();
    }

    public void setUserId(String userId) {
        // The static field and chatHelper both get the same id.
        currentUserId = userId;
        chatHelper.setCurrentUser(userId);
    }

    public void setPassword(String password) {
        chatHelper.setPassword(password);
    }

    /**
     * 退出登录
     */
    public void logout(final EMCallBack emCallBack) {
        chatHelper.logout(emCallBack);
    }

    public static String getUserToken() {
        return AccountManager.getInstance(instance).getToken();
    }

    public void logout() {
        chatHelper.logout(null);
        setPassword(null);
        setContacts(null);
        AccountManager.getInstance(this).logout();
        // MainActivity finishes itself when it receives this event.
        EventBus.getDefault().post(new LogoutEvent());

        PushManager.getInstance().turnOffPush(this);
    }

    public int getNewNeedProductCount() {
        return Preferences.getInt(getApplicationContext(), "newneedproductcount", 0);
    }

    public void addNewNeedProductCount(int count) {
        // Read-modify-write: a stored 2 plus count 3 saves 5; a negative count lowers it.
        int origin = Preferences.getInt(getApplicationContext(), "newneedproductcount", 0);
        Preferences.putInt(getApplicationContext(), "newneedproductcount", origin + count);
    }

}
