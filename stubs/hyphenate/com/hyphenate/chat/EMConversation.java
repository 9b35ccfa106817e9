// Stand-in for the Hyphenate IM SDK's EMConversation (native SDK cannot load on the JVM): the messages exchanged with one user, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat
    }

    private final String id;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    /** The other user's name. */
    public String conversationId() {
        return id;
    }

    /** The newest message, or null. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    synchronized void append(EMMessage message) {
        messages.add(message);
    }

    /** Oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }
}
