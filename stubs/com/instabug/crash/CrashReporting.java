// Stand-in for com.instabug.crash.CrashReporting from the Instabug Android SDK, which no registry
// serves. Nothing is sent anywhere: the exception goes to the device log.
package com.instabug.crash;

import android.util.Log;

public final class CrashReporting {

    private static final String TAG = "CrashReporting";

    private CrashReporting() {
    }

    public static void reportException(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);
    }
}
