/*
 * Keeps the signed-in account in one private SharedPreferences file and copies every field between
 * that file and an Account object. load fills the object, using null, 0 or 0f for keys never
 * written, and save writes all fields in one edit. logout removes only the login keys, so name,
 * avatar, demand flags and balance remain until overwritten. The saveX methods each update a
 * single key. Every write uses apply, which returns before the disk write finishes.
 */
package com.fennerix.buyer.chat.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennerix.buyer.entity.Account;

/**
 * 账户信息的本地存储: the app's Preferences file, where UserEditAty reads the user's name ("username")
 * and balance ("usermoney"); the login phone is kept under "telnum".
 */
public class AccountStore {

    private static final String NAME = "fennerix_buyer";

    private final SharedPreferences prefs;

    public AccountStore(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void load(Account account) {
        // The Account's user name is the phone stored under "telnum", while its nick name uses the
        // "username" key.
        account.setUserName(prefs.getString("telnum", null));
        account.setPassword(prefs.getString("password", null));
        account.setUid(prefs.getString("uid", null));
        account.setToken(prefs.getString("token", null));
        account.setNickName(prefs.getString("username", null));
        account.setAvatar(prefs.getString("avatar", null));
        account.setDaydemand(prefs.getInt("daydemand", 0));
        account.setIsdemand(prefs.getInt("isdemand", 0));
        // The balance is stored as a float, so amounts such as 0.1 are kept only approximately.
        account.setAmount(prefs.getFloat("usermoney", 0));
    }

    public void save(Account account) {
        prefs.edit().putString("telnum", account.getUserName())
                .putString("password", account.getPassword())
                .putString("uid", account.getUid())
                .putString("token", account.getToken())
                .putString("username", account.getNickName())
                .putString("avatar", account.getAvatar())
                .putInt("daydemand", account.getDaydemand())
                .putInt("isdemand", account.getIsdemand())
                .putFloat("usermoney", account.getAmount())
                .apply();
    }

    /**
     * Clears the same fields as AccountManager.logout.
     */
    public void logout() {
        prefs.edit().remove("telnum").remove("uid").remove("password").remove("token").apply();
    }

    public void saveDemand(int isdemand) {
        prefs.edit().putInt("isdemand", isdemand).apply();
    }

    public void saveNickName(String nickName) {
        prefs.edit().putString("username", nickName).apply();
    }

    public void saveAvatar(String avatar) {
        prefs.edit().putString("avatar", avatar).apply();
    }

    public void saveAmount(float amount) {
        prefs.edit().putFloat("usermoney", amount).apply();
    }
}
