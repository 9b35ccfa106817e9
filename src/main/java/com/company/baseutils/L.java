/*
 * Logs at debug, error and verbose under one tag; String.valueOf turns a null message into "null".
 */
package com.company.baseutils;

import android.util.Log;

/**
 * Log under one tag.
 */
public class L {
    private static final String TAG = "mall";

    public static void logd(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logv(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
