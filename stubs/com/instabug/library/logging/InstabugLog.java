// Stand-in for com.instabug.library.logging.InstabugLog from the Instabug Android SDK, which no registry
// serves. Nothing is sent anywhere: the message goes to the device log.
package com.instabug.library.logging;

import android.util.Log;

public final class InstabugLog {

    private static final String TAG = "InstabugLog";

    private InstabugLog() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
