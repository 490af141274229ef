package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Easemob chat SDK's contact manager: each user's contacts and blacklist, kept
 * in memory by the in-process chat service. The service side raises no contact events, so the
 * listener is only kept.
 */
public class EMContactManager {

	private static final EMContactManager instance = new EMContactManager();

	private final Map<String, List<String>> contacts = new HashMap<String, List<String>>();

	private final Map<String, List<String>> blackLists = new HashMap<String, List<String>>();

	private EMContactListener contactListener;

	public static EMContactManager getInstance() {
		return instance;
	}

	public synchronized void setContactListener(EMContactListener listener) {
		contactListener = listener;
	}

	public synchronized List<String> getContactUserNames() throws EaseMobException {
		return new ArrayList<String>(list(contacts, user()));
	}

	public synchronized List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		return new ArrayList<String>(list(blackLists, user()));
	}

	public synchronized void saveBlackList(List<String> usernames) {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user != null) {
			blackLists.put(user, new ArrayList<String>(usernames));
		}
	}

	static String user() throws EaseMobException {
		String user = EMChatManager.getInstance().getCurrentUser();
		if (user == null) {
			throw new EaseMobException(EMChatManager.ERROR_NOT_LOGGED_IN, "not logged in");
		}
		return user;
	}

	static List<String> list(Map<String, List<String>> lists, String user) {
		List<String> list = lists.get(user);
		if (list == null) {
			list = new ArrayList<String>();
			lists.put(user, list);
		}
		return list;
	}
}
