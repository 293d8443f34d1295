/*
 * Writes error and info lines to Android's log under the fixed tag "juxian".
 */
package com.live.tidemedia.juxian.util;

import android.util.Log;

/**
 * The live room's own log calls: a message, with or without its exception. (The library's LogUtil
 * of com.calberia.juxian takes a tag and a message instead.)
 */
public class LogUtils {
    private static final String TAG = "juxian";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
