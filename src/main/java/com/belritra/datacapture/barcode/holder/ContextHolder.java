/*
 * Holds one CaptureCore, made by the companion's create factory, and lets callers read it, swap it
 * or release it.
 */
package com.belritra.datacapture.barcode.holder;

import com.belritra.datacapture.core.common.runtime.CaptureCore;

public final class ContextHolder {
    public static final Companion Companion = new Companion();
    private CaptureCore context;

    private ContextHolder(CaptureCore context) {
        this.context = context;
    }

    public final CaptureCore getContext() {
        return context;
    }

    public final void dispose() {
        context.release();
    }

    public final void setContext(CaptureCore value) {
        // The current core is detached before the field is replaced, so the old core gets its
        // detach call while this holder still refers to it.
        context.detach();
        context = value;
    }

    public static final class Companion {
        private Companion() {}

        public final ContextHolder create() {
            return new ContextHolder(CaptureCore.Companion.newInstance());
        }
    }
}
