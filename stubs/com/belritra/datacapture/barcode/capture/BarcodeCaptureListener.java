// Stand-in for com.belritra.datacapture.barcode.capture.BarcodeCaptureListener of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.barcode.capture;

import com.belritra.datacapture.core.data.FrameData;

public interface BarcodeCaptureListener {

    default void onBarcodeScanned(BarcodeCapture barcodeCapture, BarcodeCaptureSession session, FrameData data) {
    }
}
