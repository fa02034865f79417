/*
 * Defines what a frame listener receives from DataCaptureContext: notices that it was attached or
 * detached, plus the start and finish of each frame. DefaultImpls gives empty bodies only for
 * onAdded and onRemoved, which FrameDispatcher delegates to.
 */
package com.belritra.datacapture.core.context;

import com.belritra.datacapture.core.data.FrameData;

public interface DataCaptureContextFrameListener {
    void onAdded(DataCaptureContext dataCaptureContext);

    void onRemoved(DataCaptureContext dataCaptureContext);

    void onFrameStarted(DataCaptureContext dataCaptureContext, FrameData frameData);

    void onFrameFinished(DataCaptureContext dataCaptureContext, FrameData frameData);

    // Default no-op implementations.
    final class DefaultImpls {
        public static void onAdded(DataCaptureContextFrameListener listener, DataCaptureContext dataCaptureContext) {
        }

        public static void onRemoved(DataCaptureContextFrameListener listener, DataCaptureContext dataCaptureContext) {
        }
    }
}
