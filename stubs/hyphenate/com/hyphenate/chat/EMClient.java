// Stand-in for the Hyphenate IM SDK's EMClient (native SDK and IM server not here): logins, contacts, groups and conversations kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    /** The logged-in user name, null when logged out. */
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Succeeds for any non-empty user name and password. Callbacks run on the calling thread. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(101, "user name is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(102, "password is empty");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        callback.onSuccess();
    }

    /** For the app's IM helper: ends the session (unbindToken has no push binding to undo here). */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** For the app's IM helper: the logged-in user name, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }
}
