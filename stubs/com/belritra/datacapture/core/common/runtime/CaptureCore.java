// Stand-in for com.belritra.datacapture.core.common.runtime.CaptureCore of the Belritra data capture SDK, which no registry serves: the runtime a context holder keeps.
package com.belritra.datacapture.core.common.runtime;

public final class CaptureCore {
    public static final Companion Companion = new Companion();

    private boolean attached = true;

    private CaptureCore() {
    }

    public void detach() {
        attached = false;
    }

    public void release() {
        attached = false;
    }

    public static final class Companion {
        private Companion() {
        }

        public CaptureCore newInstance() {
            return new CaptureCore();
        }
    }
}
