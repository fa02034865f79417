// Stand-in for com.belritra.datacapture.core.context.NativeListenerAdapter of the Belritra data capture SDK, which no registry serves: hands the native
// context's events to a Java listener, with the Java context they belong to.
package com.belritra.datacapture.core.context;

import com.belritra.datacapture.core.common.ContextStatus;

public final class NativeListenerAdapter {

    private final DataCaptureContextListener listener;
    private final DataCaptureContext context;

    public NativeListenerAdapter(DataCaptureContextListener listener, DataCaptureContext context) {
        this.listener = listener;
        this.context = context;
    }

    public void onObservationStarted() {
        listener.onAdded(context);
    }

    public void onModeAdded(DataCaptureMode mode) {
        listener.onModeAdded(context, mode);
    }

    public void onStatusChanged(ContextStatus status) {
        listener.onStatusChanged(context, status);
    }
}
