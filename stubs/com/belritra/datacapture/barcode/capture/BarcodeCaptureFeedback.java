// Stand-in for com.belritra.datacapture.barcode.capture.BarcodeCaptureFeedback of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.barcode.capture;

import com.belritra.datacapture.core.common.feedback.Feedback;

public final class BarcodeCaptureFeedback {

    private Feedback success = new Feedback(null, null);

    public void setSuccess(Feedback success) {
        this.success = success;
    }

    public Feedback getSuccess() {
        return success;
    }
}
