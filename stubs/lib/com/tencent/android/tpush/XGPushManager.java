/*
 * Plain stand-in for Tencent XG push (com.tencent.android.tpush): no push server is rebuilt; a
 * registration is only logged (see stubs/README.md).
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {

    public static void registerPush(Context context, String account) {
        Log.i("XGPushManager", "registerPush " + account);
    }
}
