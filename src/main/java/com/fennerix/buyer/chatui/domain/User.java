/*
 * Contact entry with user name, nick name, sort letter and an unread count. ContactStore saves
 * only the first three, so unreadCount starts at 0 after each load.
 */
package com.fennerix.buyer.chatui.domain;

/**
 * 联系人
 */
public class User {

    private String username;

    private String nick;

    /**
     * 排序用的首字母
     */
    private String sortLetter;

    /**
     * Not persisted; kept in memory only.
     */
    private int unreadCount;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
