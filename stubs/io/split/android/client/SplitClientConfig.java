// Stand-in for io.split.android.client.SplitClientConfig (and its builder) from the Split.io Android
// client, which no registry serves. Holds the settings the app gives; the stand-in client has no server
// to wait for, so the timeouts bound nothing.
package io.split.android.client;

public final class SplitClientConfig {

    private final boolean debug;
    private final int timeoutB;
    private final int timeoutE;
    private final int timeoutF;

    private SplitClientConfig(Builder builder) {
        debug = builder.debug;
        timeoutB = builder.timeoutB;
        timeoutE = builder.timeoutE;
        timeoutF = builder.timeoutF;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private boolean debug;
        private int timeoutB;
        private int timeoutE;
        private int timeoutF;

        public Builder enableDebug() {
            debug = true;
            return this;
        }

        // b, e and f are the builder's three timeouts (milliseconds). The caller still uses their
        // obfuscated names, and the notes do not tell which timeout is which.

        public Builder b(int millis) {
            timeoutB = millis;
            return this;
        }

        public Builder e(int millis) {
            timeoutE = millis;
            return this;
        }

        public Builder f(int millis) {
            timeoutF = millis;
            return this;
        }

        public SplitClientConfig build() {
            return new SplitClientConfig(this);
        }
    }
}
