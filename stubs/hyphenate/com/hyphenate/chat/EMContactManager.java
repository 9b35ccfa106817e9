// Stand-in for the Hyphenate IM SDK's EMContactManager (IM server not here): each user's contact list kept in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {

    private final EMClient client;
    /** User name → contact user names. */
    private final Map<String, List<String>> contactsByUser = new HashMap<>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    /** The logged-in user's contacts; fails when nobody is logged in. */
    public synchronized List<String> getAllContactsFromServer() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        List<String> contacts = contactsByUser.get(user);
        return contacts == null ? new ArrayList<String>() : new ArrayList<>(contacts);
    }
}
