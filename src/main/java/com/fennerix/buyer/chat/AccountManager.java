/*
 * A process-wide singleton that holds one Account in memory. The account is loaded from
 * AccountStore when the instance is built. Each setter writes the in-memory account first and then
 * the store, so both stay in step. The whole account is saved after a login or a token update,
 * while single fields use their own store calls.
 */
package com.fennerix.buyer.chat;

import android.content.Context;
import android.text.TextUtils;

import com.fennerix.buyer.chat.support.AccountStore;
import com.fennerix.buyer.entity.Account;

/**
 * App账号管理
 */
public class AccountManager {
    private static AccountManager instance;

    private AccountManager(Context context) {
        this.context = context;
        this.account = new Account();
        this.store = new AccountStore(context);
        //初始时从本地store加载账户信息
        this.store.load(account);
    }

    /**
     * This is synchronized, so concurrent first calls build only one instance. Later calls ignore
     * the context they pass.
     */
    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no reference to an activity.
            instance = new AccountManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 存储登录成功账户信息
     *
     * @param userName 用户名
     * @param password 密码
     * @param uid      用户ID
     * @param token    用户Token
     */
    public void saveAccount(String userName, String password, String uid, String token
            , String nickName, String avatar, int daydemand, int isdemand, float amount) {
        account.setUserName(userName);
        account.setPassword(password);
        account.setDaydemand(daydemand);
        account.setIsdemand(isdemand);
        account.setUid(uid);
        account.setToken(token);
        account.setNickName(nickName);
        account.setAvatar(avatar);
        account.setAmount(amount);
        // The whole account is written, including fields that were not passed in this call.
        store.save(account);
    }

    public String getDisplayName() {
        // If the nickname is null or empty, this falls back to the user name, which may itself be
        // null.
        return !TextUtils.isEmpty(account.getNickName()) ? account.getNickName()
                : account.getUserName();
    }

    /**
     * 清除当前账户信息
     */
    public void logout() {
        // Only the name, uid, password and token are cleared. The nickname, avatar, amount and
        // demand flag stay in memory, and isLoggedIn turns false.
        account.setUserName(null);
        account.setUid(null);
        account.setPassword(null);
        account.setToken(null);
        store.logout();
    }

    public void saveToken(String password, String token) {
        account.setPassword(password);
        account.setToken(token);
        store.save(account);
    }

    public Account getAccount() {
        return account;
    }

    public boolean isLoggedIn() {
        // The token is not checked, so a stored account with a null token still counts as logged
        // in.
        return account.getUserName() != null && account.getPassword() != null
                && account.getUid() != null;
    }

    public String getUid() {
        return account.getUid();
    }

    public String getToken() {
        return account.getToken();
    }

    public boolean isDemand() {
        return account.getIsdemand() > 0;
    }

    public void activateDemand(int isdemand) {
        // This only takes effect while the flag is 0. For example, 0 then activateDemand(1) sets
        // 1, and a later activateDemand(2) does nothing.
        if (account.getIsdemand() == 0) {
            account.setIsdemand(isdemand);
            store.saveDemand(isdemand);
        }
    }

    public void setNickName(String nickName) {
        account.setNickName(nickName);
        store.saveNickName(nickName);
    }

    public void setAvatar(String avatar) {
        account.setAvatar(avatar);
        store.saveAvatar(avatar);
    }

    public void setAmount(float amount) {
        account.setAmount(amount);
        store.saveAmount(amount);
    }

    private Account account;

    private AccountStore store;

    private Context context;
}
