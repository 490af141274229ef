/*
 * Settings read when the chat SDK is set up: the process name, server and debug modes,
 * contact-list and receipt options, and the rules for the last user and for user and password
 * values.
 */
package com.fennerix.buyer.chat.support;

/**
 * 聊天SDK的配置项
 */
public interface ChatConfig {

    /**
     * 应用主进程名, SDK只在该进程中初始化
     */
    String getAppProcessName();

    boolean isSandboxMode();

    boolean isDebugMode();

    boolean isAcceptInvitationAlways();

    boolean isUseRoster();

    boolean isRequireAck();

    boolean isRequireDeliveryAck();

    /**
     * 上次登录的用户
     */
    String getUser();

    boolean isValidUser(String user);

    boolean isValidPassword(String password);
}
