// Stand-in for the Hyphenate IM SDK's EMGroupManager (IM server not here): each user's groups kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final EMClient client;
    /** User name → ids of the groups the user is in. */
    private final Map<String, List<String>> groupsByUser = new HashMap<>();
    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Opens the logged-in user's group store (nothing when logged out). */
    public synchronized void loadAllGroups() {
        String user = client.getCurrentUser();
        if (user != null && !groupsByUser.containsKey(user)) {
            groupsByUser.put(user, new ArrayList<String>());
        }
    }
}
