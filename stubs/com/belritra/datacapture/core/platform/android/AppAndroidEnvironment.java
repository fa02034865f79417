// Stand-in for com.belritra.datacapture.core.platform.android.AppAndroidEnvironment of the Belritra data capture SDK, which no registry serves: the
// application the SDK runs in, read from the process's current application.
package com.belritra.datacapture.core.platform.android;

import android.content.Context;

public final class AppAndroidEnvironment {
    public static final AppAndroidEnvironment INSTANCE = new AppAndroidEnvironment();

    private AppAndroidEnvironment() {
    }

    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}
