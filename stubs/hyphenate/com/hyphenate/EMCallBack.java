// Stand-in for the Hyphenate IM SDK's EMCallBack (native SDK cannot load on the JVM): result of an IM call.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
