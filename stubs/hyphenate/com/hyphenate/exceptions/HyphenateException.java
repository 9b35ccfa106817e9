// Stand-in for the Hyphenate IM SDK's HyphenateException (native SDK cannot load on the JVM): a failed IM call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
