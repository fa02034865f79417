// Stand-in for com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture of the Belritra data capture SDK, which no registry serves: the result of
// a native call, here always done.
package com.belritra.datacapture.core.internal.sdk.common.async;

public final class NativeWrappedFuture {

    public static NativeWrappedFuture done() {
        return new NativeWrappedFuture();
    }

    private NativeWrappedFuture() {
    }

    public boolean isDone() {
        return true;
    }
}
