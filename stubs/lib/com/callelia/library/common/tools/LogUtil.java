/*
 * Stand-in for the maker's library com.callelia.library.common.tools, which no registry serves:
 * only the members the app calls, written from its callers (see stubs/README.md).
 */
package com.callelia.library.common.tools;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "coach";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
