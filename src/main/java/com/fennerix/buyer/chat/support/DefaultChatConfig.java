/*
 * Fixed chat settings in which every flag is a constant. The process name comes from the package
 * name and the last user from the stored account. isValidUser rejects both null and empty names.
 */
package com.fennerix.buyer.chat.support;

import android.content.Context;
import android.text.TextUtils;

import com.fennerix.buyer.chat.AccountManager;

/**
 * 默认配置: 正式环境, 不使用好友体系, 需要已读回执
 */
public class DefaultChatConfig implements ChatConfig {

    private final Context context;

    public DefaultChatConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getAppProcessName() {
        // By default an app's main process carries the package name, so this names the app's main
        // process.
        return context.getPackageName();
    }

    @Override
    public boolean isSandboxMode() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isAcceptInvitationAlways() {
        return false;
    }

    @Override
    public boolean isUseRoster() {
        return false;
    }

    @Override
    public boolean isRequireAck() {
        return true;
    }

    @Override
    public boolean isRequireDeliveryAck() {
        return false;
    }

    /**
     * The user name of the stored account.
     */
    @Override
    public String getUser() {
        // Asks AccountManager on every call instead of caching the name.
        return AccountManager.getInstance(context).getAccount().getUserName();
    }

    @Override
    public boolean isValidUser(String user) {
        return !TextUtils.isEmpty(user);
    }

    /**
     * null is accepted, so that logout clears the password.
     */
    @Override
    public boolean isValidPassword(String password) {
        // Only the empty string fails; null and any non-empty text pass.
        return password == null || password.length() > 0;
    }
}
