/*
 * A base class that starts the chat SDK once in the app's main process and passes connection
 * events to overridable hooks. A subclass supplies the configuration through createConfig;
 * DefaultChatConfig is used when that returns null. init sets the context and configuration, then
 * checks the process name, then initializes the SDK, then applies the chat options and creates the
 * MessageManager, and finally registers ChatConnectionListener. Only after all of that does it
 * count as initialized. The constructor stores the object as the static instance, so getInstance
 * returns the most recently built helper. Methods that read config, such as getCurrentUser,
 * setCurrentUser and setPassword, need init to have assigned it first.
 */
package com.fennerix.buyer.chat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.fennerix.buyer.chat.support.ChatConfig;
import com.fennerix.buyer.chat.support.DefaultChatConfig;
import com.fennerix.buyer.chat.support.MessageManager;
import com.fennerix.buyer.chat.support.MessageManagerListener;

import java.util.Iterator;
import java.util.List;

/**
 * 初始化环信SDK并负责管理chat连接
 */
public abstract class ChatSdkHelper {
    public ChatSdkHelper() {
        // Every construction replaces the static instance. Before any helper is built, getInstance
        // returns null.
        instance = this;
    }

    /**
     * A successful call makes every later call return true at once. A call in a non-main process
     * returns false without touching the SDK, yet appContext and config are still assigned, and a
     * later call repeats the whole check.
     */
    public synchronized boolean init(Context context) {
        if (initialized) {
            return true;
        }

        // The context is kept as given. getProcessName below needs it to be set first.
        appContext = context;
        config = createConfig();
        if (config == null) {
            config = new DefaultChatConfig(appContext);
        }

        int pid = android.os.Process.myPid();
        String processAppName = getProcessName(pid);
        Log.d("HXSDKHelper", "process app name : " + processAppName);

        // 只在应用主进程中初始化SDK
        if (processAppName == null ||
                !processAppName.equalsIgnoreCase(config.getAppProcessName())) {
            Log.e("HXSDKHelper", "enter the service process!");
            return false;
        }

        // The SDK is initialized before its environment and debug flags are set, and before the
        // options below are read.
        EMChat.getInstance().init(context);
        if (config.isSandboxMode()) {
            EMChat.getInstance().setEnv(EMChatConfig.EMEnvMode.EMSandboxMode);
        }
        if (config.isDebugMode()) {
            EMChat.getInstance().setDebugMode(true);//打开调试log
        }
        Log.d("HXSDKHelper", "initialize EMChat SDK");
        initOptions();
        initListener();
        // This is set only after the options and the listener are in place, so a failure partway
        // through leaves it false.
        initialized = true;
        return true;
    }

    /**
     * 初始化配置项
     */
    protected void initOptions() {
        Log.d("HXSDKHelper", "init HuanXin Options");
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();

        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(config.isAcceptInvitationAlways());
        // 设置是否使用好友体系
        options.setUseRoster(config.isUseRoster());
        // 设置是否需要已读回执
        options.setRequireAck(config.isRequireAck());
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(config.isRequireDeliveryAck());
        // 设置从db初始化加载时, 每个conversation需要加载msg的个数
        options.setNumberOfMessagesLoaded(1);

        // The manager is created after the options are set. It is then given the app context and
        // the listener from createListener, which is null by default.
        chatManager = createChatManager();
        chatManager.init(appContext);
        chatManager.setListener(createListener());
    }

    /**
     * 创建消息管理器
     * 子类可覆写本方法，以定制消息管理器。
     */
    protected MessageManager createChatManager() {
        return new MessageManager();
    }

    public static ChatSdkHelper getInstance() {
        return instance;
    }

    public ChatConfig getConfig() {
        return config;
    }

    public String getCurrentUser() {
        // The user is fetched lazily from config and cached. If config returns null, it is asked
        // again on the next call.
        if (currentUser == null) {
            currentUser = config.getUser();
        }
        return currentUser;
    }

    public void setCurrentUser(String user) {
        // A null or config-rejected user is ignored, so the previous user stays.
        if (user == null) {
            return;
        }
        if (config.isValidUser(user)) {
            currentUser = user;
        }
    }

    public void setPassword(String password) {
        // The value passes through config validation. logout calls this with null, so whether the
        // password is cleared depends on isValidPassword(null).
        if (config.isValidPassword(password)) {
            this.password = password;
        }
    }

    public MessageManager getChatManager() {
        return chatManager;
    }

    /**
     * 子类实现本方法，提供配置。
     */
    protected abstract ChatConfig createConfig();

    /**
     * The default null is handed to chatManager.setListener in initOptions.
     */
    protected MessageManagerListener createListener() {
        return null;
    }

    protected void initListener() {
        Log.d("HXSDKHelper", "init listener");
        // The listener is kept in a field as well as being registered with the SDK.
        connectionListener = new ChatConnectionListener(this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 账号被强迫下线(在其他地方登录)
     */
    protected void onConflict() {
    }

    /**
     * 账号被移除
     */
    protected void onRemoved() {
    }

    /**
     * 连接成功
     */
    protected void onConnected() {
    }

    /**
     * 连接中断
     *
     * @param error 错误码
     */
    protected void onDisconnected(int error) {
    }

    /**
     * 退出登录
     *
     * @param callback 退出登录按钮监听{@link EMCallBack}
     */
    public void logout(final EMCallBack callback) {
        setPassword(null);
        // The caller's callback, which may be null, is wrapped so that the SDK always receives a
        // non-null callback.
        EMChatManager.getInstance().logout(new ChatLogoutCallback(this, callback));
    }

    public boolean isLoggedIn() {
        // The SDK's own state is asked, not currentUser or password.
        return EMChat.getInstance().isLoggedIn();
    }

    /**
     * 获取当前进程名
     *
     * @param pid 进程ID
     * @return 进程名
     */
    private String getProcessName(int pid) {
        // Scans the running processes for the given pid. The matching process name is returned
        // only if it resolves as an application package. A name such as "pkg:service" throws in
        // getApplicationInfo, the exception is caught, and the scan goes on, so null is returned
        // for it. The label lookup result is discarded; the call serves only as the check.
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        PackageManager pm = appContext.getPackageManager();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            try {
                if (info.pid == pid) {
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    return info.processName;
                }
            } catch (Exception e) {
                // 跳过无法识别的进程
            }
        }
        return null;
    }

    public Context appContext = null;

    protected ChatConfig config = null;

    protected EMConnectionListener connectionListener = null;

    /**
     * 当前用户
     */
    protected String currentUser = null;

    /**
     * 当前密码
     */
    protected String password = null;

    /**
     * This becomes true only when a main-process init completes.
     */
    private boolean initialized = false;

    private static ChatSdkHelper instance = null;

    /**
     * This stays null until initOptions runs during a successful init.
     */
    protected MessageManager chatManager = null;
}
