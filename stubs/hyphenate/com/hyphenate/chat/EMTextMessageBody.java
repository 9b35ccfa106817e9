// Stand-in for the Hyphenate IM SDK's EMTextMessageBody (native SDK cannot load on the JVM): a text message's content.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
