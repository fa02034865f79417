// Stand-in for com.instabug.bug.BugReporting from the Instabug Android SDK, which no registry serves.
// Keeps the state in memory; there is no report flow in this build.
package com.instabug.bug;

import com.instabug.library.Feature;

public final class BugReporting {

    private static Feature.State state = Feature.State.ENABLED;

    private BugReporting() {
    }

    public static synchronized void setState(Feature.State newState) {
        state = newState;
    }
}
