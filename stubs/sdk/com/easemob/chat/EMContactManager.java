package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Easemob chat SDK's contact manager: each user's blacklist, kept in memory by
 * the in-process chat service. Nobody adds contacts there and the service raises no contact
 * events, so the contact list is empty and the listener is not kept.
 */
public class EMContactManager {

	private static final EMContactManager instance = new EMContactManager();

	private final Map<String, List<String>> blackLists = new HashMap<String, List<String>>();

	public static EMContactManager getInstance() {
		return instance;
	}

	public void setContactListener(EMContactListener listener) {
	}

	public synchronized List<String> getContactUserNames() throws EaseMobException {
		user();
		return new ArrayList<String>();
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
