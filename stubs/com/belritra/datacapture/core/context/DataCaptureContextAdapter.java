// Stand-in for com.belritra.datacapture.core.context.DataCaptureContextAdapter of the Belritra data capture SDK, which no registry serves: the Java side
// of a native context, which adds modes and frame sources to it.
package com.belritra.datacapture.core.context;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.FrameSource;

public final class DataCaptureContextAdapter {

    private final NativeDataCaptureContext context;

    public DataCaptureContextAdapter(NativeDataCaptureContext context) {
        this.context = context;
    }

    public NativeDataCaptureContext getContext() {
        return context;
    }

    public void registerContext(DataCaptureContext dataCaptureContext) {
        context.setOwner(dataCaptureContext);
    }

    public NativeWrappedFuture getModeAwaiter(DataCaptureMode mode) {
        return context.addModeAsync(mode);
    }

    public NativeWrappedFuture getFrameSourceAwaiter(FrameSource frameSource) {
        return context.setFrameSourceAsync(frameSource);
    }
}
