// Stand-in for com.belritra.datacapture.barcode.capture.BarcodeCaptureSession of the Belritra data capture SDK, which no registry serves: the codes
// recognised in one frame.
package com.belritra.datacapture.barcode.capture;

import com.belritra.datacapture.barcode.data.Barcode;

import java.util.List;

public final class BarcodeCaptureSession {

    private final List<Barcode> newlyRecognizedBarcodes;

    public BarcodeCaptureSession(List<Barcode> newlyRecognizedBarcodes) {
        this.newlyRecognizedBarcodes = newlyRecognizedBarcodes;
    }

    public List<Barcode> getNewlyRecognizedBarcodes() {
        return newlyRecognizedBarcodes;
    }
}
