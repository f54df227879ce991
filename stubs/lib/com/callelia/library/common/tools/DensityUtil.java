/*
 * Stand-in for the maker's library com.callelia.library.common.tools, which no registry serves:
 * only the members the app calls, written from its callers (see stubs/README.md).
 */
package com.callelia.library.common.tools;

import android.content.Context;

public class DensityUtil {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
