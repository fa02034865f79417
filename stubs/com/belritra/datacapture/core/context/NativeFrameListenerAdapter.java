// Stand-in for com.belritra.datacapture.core.context.NativeFrameListenerAdapter of the Belritra data capture SDK, which no registry serves: hands the native
// context's frames to a Java frame listener.
package com.belritra.datacapture.core.context;

import com.belritra.datacapture.core.data.FrameData;

public final class NativeFrameListenerAdapter {

    private final DataCaptureContextFrameListener listener;
    private final DataCaptureContext context;

    public NativeFrameListenerAdapter(DataCaptureContextFrameListener listener, DataCaptureContext context) {
        this.listener = listener;
        this.context = context;
    }

    public void onFrame(FrameData frameData) {
        listener.onFrameStarted(context, frameData);
        listener.onFrameFinished(context, frameData);
    }
}
