// Stand-in for com.instabug.library.Instabug (and its Builder) from the Instabug Android SDK, which no
// registry serves. Instabug's reporting service is outside this build: the stand-in keeps the user data
// in memory and sends nothing.
package com.instabug.library;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;

public final class Instabug {

    private static boolean built;
    private static String userData;

    private Instabug() {
    }

    public static synchronized void setUserData(String data) {
        userData = data;
    }

    public static synchronized void logoutUser() {
        userData = null;
    }

    public static final class Builder {

        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] invocationEvents = new InstabugInvocationEvent[0];

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            invocationEvents = events.clone();
            return this;
        }

        public void build() {
            synchronized (Instabug.class) {
                built = true;
            }
        }
    }
}
