// Stand-in for com.belritra.datacapture.barcode.capture.BarcodeCapture of the Belritra data capture SDK, which no registry serves.
// With no camera behind it, a scan reaches the listeners only through onBarcodesRecognized, the
// point where the SDK reports the codes it recognised in a frame; while disabled, or while its
// context's licence is not valid, nothing is reported.
package com.belritra.datacapture.barcode.capture;

import com.belritra.datacapture.barcode.conversion.BarcodeMapper;
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode;
import com.belritra.datacapture.core.context.DataCaptureContext;
import com.belritra.datacapture.core.context.DataCaptureMode;
import com.belritra.datacapture.core.data.FrameData;
import com.belritra.datacapture.core.source.CameraSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeCapture implements DataCaptureMode {

    private final BarcodeCaptureSettings settings;
    private final BarcodeCaptureFeedback feedback = new BarcodeCaptureFeedback();
    private final List<BarcodeCaptureListener> listeners = new CopyOnWriteArrayList<>();
    private DataCaptureContext context;
    private boolean enabled = true;

    private BarcodeCapture(BarcodeCaptureSettings settings) {
        this.settings = settings;
    }

    public static CameraSettings createRecommendedCameraSettings() {
        return new CameraSettings();
    }

    public static BarcodeCapture forDataCaptureContext(DataCaptureContext context, BarcodeCaptureSettings settings) {
        BarcodeCapture capture = new BarcodeCapture(settings);
        if (context != null) {
            context.addMode(capture);
        }
        return capture;
    }

    @Override
    public void setContext(DataCaptureContext context) {
        this.context = context;
    }

    public DataCaptureContext getContext() {
        return context;
    }

    public BarcodeCaptureFeedback getFeedback() {
        return feedback;
    }

    public void addListener(BarcodeCaptureListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BarcodeCaptureListener listener) {
        listeners.remove(listener);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reports the codes recognised in a frame to the listeners, as the SDK does; codes of a kind the
     * settings do not enable are left out, and none is reported without a valid licence.
     */
    public void onBarcodesRecognized(List<NativeBarcode> barcodes, FrameData frameData) {
        if (!enabled || context == null || !context.getNativeContext().getStatus().isValid()) return;
        ArrayList<NativeBarcode> enabledCodes = new ArrayList<>();
        for (NativeBarcode barcode : barcodes) {
            if (settings.getEnabledSymbologies().contains(barcode.getSymbology())) {
                enabledCodes.add(barcode);
            }
        }
        BarcodeCaptureSession session = new BarcodeCaptureSession(BarcodeMapper.INSTANCE.toBarcodes(enabledCodes));
        for (BarcodeCaptureListener listener : listeners) {
            listener.onBarcodeScanned(this, session, frameData);
        }
    }
}
