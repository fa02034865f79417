// Stand-in for com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext of the Belritra data capture SDK, which no registry serves.
// There is no native library and no licence validator to be had: the context refuses every licence
// key, so its status is the invalid-licence error whatever key it is given; it adds modes and frame
// sources at once and tells its listeners so.
package com.belritra.datacapture.core.internal.sdk.capture;

import com.belritra.datacapture.core.common.ContextStatus;
import com.belritra.datacapture.core.context.DataCaptureContext;
import com.belritra.datacapture.core.context.DataCaptureMode;
import com.belritra.datacapture.core.context.NativeFrameListenerAdapter;
import com.belritra.datacapture.core.context.NativeListenerAdapter;
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture;
import com.belritra.datacapture.core.source.FrameSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeDataCaptureContext {

    private final String licenseKey;
    private final ContextStatus status;
    private final List<NativeListenerAdapter> listeners = new CopyOnWriteArrayList<>();
    private final List<NativeFrameListenerAdapter> frameListeners = new CopyOnWriteArrayList<>();
    private DataCaptureContext owner;
    private FrameSource frameSource;

    private NativeDataCaptureContext(String licenseKey) {
        this.licenseKey = licenseKey;
        this.status = new ContextStatus(260, "The licence key is not valid");
    }

    public static NativeDataCaptureContext createWithDeviceName(String licenseKey, String storagePath,
            String osVersion, String frameworkName, String deviceModel, String packageName, String deviceId,
            String frameworkVersion, String pluginName, ArrayList properties, AssetResourceLoader resourceLoader) {
        return new NativeDataCaptureContext(licenseKey);
    }

    public static int getListenerPriorityUser() {
        return 100;
    }

    public void setOwner(DataCaptureContext owner) {
        this.owner = owner;
    }

    public ContextStatus getStatus() {
        return status;
    }

    public void addListenerAsync(NativeListenerAdapter listener, int priority) {
        listeners.add(listener);
        listener.onObservationStarted();
        listener.onStatusChanged(status);
    }

    public void addFrameListenerAsync(NativeFrameListenerAdapter listener) {
        frameListeners.add(listener);
    }

    public NativeWrappedFuture addModeAsync(DataCaptureMode mode) {
        for (NativeListenerAdapter listener : listeners) {
            listener.onModeAdded(mode);
        }
        return NativeWrappedFuture.done();
    }

    public NativeWrappedFuture setFrameSourceAsync(FrameSource frameSource) {
        this.frameSource = frameSource;
        return NativeWrappedFuture.done();
    }
}
