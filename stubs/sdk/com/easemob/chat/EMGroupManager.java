package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Easemob chat SDK's group manager: the ids of each user's groups, kept in
 * memory by the in-process chat service. The service side raises no group events, so the
 * listeners are only kept.
 */
public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	private final Map<String, List<String>> groups = new HashMap<String, List<String>>();

	private final List<EMGroupChangeListener> listeners = new ArrayList<EMGroupChangeListener>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public synchronized void addGroupChangeListener(EMGroupChangeListener listener) {
		listeners.add(listener);
	}

	/** Groups are kept in memory; there is nothing to load. */
	public void loadAllGroups() {
	}

	public synchronized List<String> getGroupsFromServer() throws EaseMobException {
		return new ArrayList<String>(EMContactManager.list(groups, EMContactManager.user()));
	}
}
