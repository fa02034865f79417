/*
 * Declares the events a DataCaptureContext reports: the listener being attached or detached, modes
 * added or removed, status changes and frame-source changes. ListenerDispatcher relays native
 * events to every registered listener through these methods, while addListener and removeListener
 * call onAdded and onRemoved directly once the context is ready.
 */
package com.belritra.datacapture.core.context;

import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.source.FrameSource;

/**
 * Listener interface for various events from the {@link DataCaptureContext}.
 *
 * This interface should be implemented if you want to be notified of important events related
 * to the {@link DataCaptureContext}.
 */
public interface DataCaptureContextListener {
    /**
     * Called either directly by addListener when the context is already ready, or from the
     * dispatcher's snapshot when the native context reports attachment.
     */
    void onAdded(DataCaptureContext dataCaptureContext);

    /**
     * Called by removeListener only when the listener was registered and the context is ready,
     * since the dispatcher does not forward native removal.
     */
    void onRemoved(DataCaptureContext dataCaptureContext);

    /**
     * ModeListener clears the mode's context reference here.
     */
    void onModeRemoved(DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode);

    /**
     * ModeListener sets the mode's context reference here, alongside the link addMode makes after
     * its future completes.
     */
    void onModeAdded(DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode);

    /**
     * Relayed by the dispatcher to every registered listener with the status the native context
     * reports.
     */
    void onStatusChanged(DataCaptureContext dataCaptureContext, ContextStatus contextStatus);

    /**
     * Relayed from native events; setFrameSource itself does not call it.
     */
    void onFrameSourceChanged(DataCaptureContext dataCaptureContext, FrameSource frameSource);

    // Default no-op implementations.
    final class DefaultImpls {
        public static void onFrameSourceChanged(DataCaptureContextListener listener,
                DataCaptureContext dataCaptureContext, FrameSource frameSource) {
        }

        public static void onModeAdded(DataCaptureContextListener listener,
                DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
        }

        public static void onModeRemoved(DataCaptureContextListener listener,
                DataCaptureContext dataCaptureContext, DataCaptureMode dataCaptureMode) {
        }

        public static void onAdded(DataCaptureContextListener listener, DataCaptureContext dataCaptureContext) {
        }

        public static void onRemoved(DataCaptureContextListener listener, DataCaptureContext dataCaptureContext) {
        }

        public static void onStatusChanged(DataCaptureContextListener listener,
                DataCaptureContext dataCaptureContext, ContextStatus contextStatus) {
        }
    }
}
