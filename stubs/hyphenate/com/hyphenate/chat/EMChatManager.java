// Stand-in for the Hyphenate IM SDK's EMChatManager (IM server not here): each user's conversations and their messages kept in memory; sending stores the message on both sides.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    /** User name ("" when nobody is logged in) → (other user's name → conversation). */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Opens the logged-in user's conversation store (nothing when logged out). */
    public synchronized void loadAllConversations() {
        String user = client.getCurrentUser();
        if (user != null) {
            store(user);
        }
    }

    /** The logged-in user's conversation with username; null when it does not exist and createIfNotExists is false. */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String user = client.getCurrentUser();
        return conversation(user == null ? "" : user, username, createIfNotExists);
    }

    /** The logged-in user's conversations by the other user's name (none when logged out). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(store(user));
    }

    /** Stores the message in the sender's and the receiver's conversation; fails when nobody is logged in. */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || message.to == null || message.to.isEmpty()) {
            if (message.statusCallback != null) {
                message.statusCallback.onError(201, user == null ? "not logged in" : "no receiver");
            }
            return;
        }
        message.from = user;
        synchronized (this) {
            conversation(user, message.to, true).append(message);
            if (!message.to.equals(user)) {
                EMMessage received = new EMMessage(user, message.to, message.body, EMMessage.Direct.RECEIVE);
                received.unread = true;
                conversation(message.to, user, true).append(received);
            }
        }
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String user, String other, boolean create) {
        Map<String, EMConversation> conversations = store(user);
        EMConversation conversation = conversations.get(other);
        if (conversation == null && create) {
            conversation = new EMConversation(other);
            conversations.put(other, conversation);
        }
        return conversation;
    }
}
