package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Easemob chat SDK's group manager. The in-process chat service has no groups
 * and raises no group events, so a signed-in user's group list is empty and listeners are not
 * kept.
 */
public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public void addGroupChangeListener(EMGroupChangeListener listener) {
	}

	/** There are no groups to load. */
	public void loadAllGroups() {
	}

	public List<String> getGroupsFromServer() throws EaseMobException {
		EMContactManager.user();
		return new ArrayList<String>();
	}
}
