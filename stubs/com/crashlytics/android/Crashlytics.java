// Stand-in for com.crashlytics.android.Crashlytics from the Fabric Crashlytics SDK, which no registry
// serves. Crash reporting is an outside service: nothing is sent anywhere, messages and exceptions go to
// the device log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
