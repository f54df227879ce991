/*
 * Stand-in for the maker's library com.callelia.library.common.tools, which no registry serves:
 * only the members the app calls, written from its callers (see stubs/README.md).
 */
package com.callelia.library.common.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtil {

    /**
     * Opens the dialer with the number.
     */
    public static void callTel(Context context, String tel) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
