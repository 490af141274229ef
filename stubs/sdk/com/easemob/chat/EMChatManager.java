package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;
import com.fennerix.buyer.ApiConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Easemob chat SDK's chat manager, with the chat service itself in-process:
 * accounts, the logged-in user, and each user's conversations are kept in memory. Calls answer
 * on the caller's thread. deliverMessage is the service side: another user (a seller) writing to
 * the logged-in user.
 */
public class EMChatManager {

	static final int ERROR_NOT_LOGGED_IN = -1;
	static final int ERROR_INVALID_USER_OR_PASSWORD = -1005;
	static final int ERROR_USER_EXISTS = -1015;

	private static final EMChatManager instance = new EMChatManager();

	private final EMChatOptions options = new EMChatOptions();

	private final Map<String, String> passwords = new HashMap<String, String>();

	private final Map<String, Hashtable<String, EMConversation>> mailboxes = new HashMap<String, Hashtable<String, EMConversation>>();

	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();

	private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();

	private final List<EMNotifierEvent> heldEvents = new ArrayList<EMNotifierEvent>();

	private boolean appInited;

	private String currentUser;

	/**
	 * The chat accounts of the API stand-in's seeded users (stubs/server/seed.json), which the
	 * service holds from their registration: their uid, with the app's one chat password.
	 */
	private EMChatManager() {
		passwords.put("10001", ApiConfig.CHAT_PASSWORD);
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (passwords.containsKey(username)) {
			throw new EaseMobException(ERROR_USER_EXISTS, "user already exists: " + username);
		}
		passwords.put(username, password);
	}

	public void login(String username, String password, EMCallBack callback) {
		List<EMConnectionListener> listeners;
		synchronized (this) {
			if (password == null || !password.equals(passwords.get(username))) {
				callback.onError(ERROR_INVALID_USER_OR_PASSWORD, "invalid user name or password");
				return;
			}
			currentUser = username;
			listeners = new ArrayList<EMConnectionListener>(connectionListeners);
		}
		callback.onSuccess();
		for (EMConnectionListener listener : listeners) {
			listener.onConnected();
		}
	}

	public void logout(EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	/** The service shows no nicknames, so there is nothing to keep; it fails only when signed out. */
	public synchronized boolean updateCurrentUserNick(String nick) {
		return currentUser != null;
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		eventListeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public String getAckMessageBroadcastAction() {
		return "easemob.ackmsg.stand-in";
	}

	public String getCmdMessageBroadcastAction() {
		return "easemob.cmdmsg.stand-in";
	}

	/** The service shows no notification of its own, so there is nothing to clear here. */
	public void activityResumed() {
	}

	/** Conversations are kept in memory for each user; there is nothing to load. */
	public void loadAllConversations() {
	}

	/** The logged-in user's conversation with username (an empty one at first). */
	public synchronized EMConversation getConversation(String username) {
		return conversation(currentUser, username);
	}

	public synchronized Map<String, EMConversation> getAllConversations() {
		return mailbox(currentUser);
	}

	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : mailbox(currentUser).values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/**
	 * Sends a message from the logged-in user: it is kept in the sender's conversation (read) and
	 * in the receiver's (unread).
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		synchronized (this) {
			if (currentUser == null) {
				callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
				return;
			}
			message.from = currentUser;
			message.msgTime = System.currentTimeMillis();
			message.setUnread(false);
			conversation(currentUser, message.getTo()).add(message);
			conversation(message.getTo(), currentUser).add(new EMMessage(currentUser, message.getTo(), message.getText(), message.msgTime, true));
		}
		callback.onSuccess();
	}

	/**
	 * The service side: user from writes text to the logged-in user. The message is kept unread
	 * and the event listeners are told (once the app is inited).
	 */
	public EMMessage deliverMessage(String from, String text) {
		EMMessage message;
		EMNotifierEvent event;
		synchronized (this) {
			if (currentUser == null) {
				throw new IllegalStateException("no user logged in");
			}
			message = new EMMessage(from, currentUser, text, System.currentTimeMillis(), true);
			conversation(currentUser, from).add(message);
			event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
			if (!appInited) {
				heldEvents.add(event);
				event = null;
			}
		}
		if (event != null) {
			tell(event);
		}
		return message;
	}

	void appInited() {
		List<EMNotifierEvent> held;
		synchronized (this) {
			appInited = true;
			held = new ArrayList<EMNotifierEvent>(heldEvents);
			heldEvents.clear();
		}
		for (EMNotifierEvent event : held) {
			tell(event);
		}
	}

	private void tell(EMNotifierEvent event) {
		List<EMEventListener> listeners = new ArrayList<EMEventListener>();
		synchronized (this) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
				if (entry.getValue().contains(event.getEvent())) {
					listeners.add(entry.getKey());
				}
			}
		}
		for (EMEventListener listener : listeners) {
			listener.onEvent(event);
		}
	}

	private Hashtable<String, EMConversation> mailbox(String user) {
		String key = user == null ? "" : user;
		Hashtable<String, EMConversation> mailbox = mailboxes.get(key);
		if (mailbox == null) {
			mailbox = new Hashtable<String, EMConversation>();
			mailboxes.put(key, mailbox);
		}
		return mailbox;
	}

	private EMConversation conversation(String user, String other) {
		Hashtable<String, EMConversation> mailbox = mailbox(user);
		EMConversation conversation = mailbox.get(other);
		if (conversation == null) {
			conversation = new EMConversation(other);
			mailbox.put(other, conversation);
		}
		return conversation;
	}
}
