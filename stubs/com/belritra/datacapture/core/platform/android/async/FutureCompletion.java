// Stand-in for com.belritra.datacapture.core.platform.android.async.FutureCompletion of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.platform.android.async;

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;

public final class FutureCompletion {

    private FutureCompletion() {
    }

    /**
     * Runs the action once the future is done; the stand-in's futures are done at once.
     */
    public static void runWhenDone(NativeWrappedFuture future, Runnable action) {
        if (future.isDone()) {
            action.run();
        }
    }
}
