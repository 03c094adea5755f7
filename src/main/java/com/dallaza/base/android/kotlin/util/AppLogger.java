/*
 * Writes messages to the Android log under the single tag AppLogger: log writes at debug level, i
 * at info, and e and its alias error at error level. String.valueOf writes a null message as the
 * text "null".
 */
package com.dallaza.base.android.kotlin.util;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {}

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }
}
