// Stand-in for com.instabug.library.Feature from the Instabug Android SDK, which no registry serves.
package com.instabug.library;

public final class Feature {

    public enum State {
        ENABLED,
        DISABLED
    }

    private Feature() {
    }
}
