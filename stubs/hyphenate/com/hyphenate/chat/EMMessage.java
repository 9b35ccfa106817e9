// Stand-in for the Hyphenate IM SDK's EMMessage (native SDK cannot load on the JVM): one chat message kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    String from;
    final String to;
    final EMMessageBody body;
    final Direct direct;
    boolean unread;
    EMCallBack statusCallback;

    EMMessage(String from, String to, EMMessageBody body, Direct direct) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.direct = direct;
    }

    /** A text message from the logged-in user to the user named to; EMChatManager.sendMessage sends it. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content), Direct.SEND);
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** Told whether sendMessage succeeded. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }
}
