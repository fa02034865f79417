// Stand-in for com.belritra.datacapture.core.internal.module.egl.CameraProfile of the Belritra data capture SDK, which no registry serves: how the
// camera of one device model is set up.
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.source.Consent;

import java.util.List;

@SuppressWarnings("deprecation")
public abstract class CameraProfile {

    /**
     * A pattern matched against the device model.
     */
    public abstract String getModelPattern();

    public boolean isCompatible(Consent settings) {
        return false;
    }

    public boolean isWorkaroundRequired() {
        return false;
    }

    public CameraQuirks getQuirks() {
        return CameraQuirks.DEFAULT;
    }

    public void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        applyExposure(camParams, getQuirks().getExposureBias());
    }

    /**
     * Sets the exposure compensation nearest to the given value in EV.
     */
    protected void applyExposure(Camera.Parameters camParams, float exposure) {
        float step = camParams.getExposureCompensationStep();
        if (step <= 0) return;
        int index = Math.round(exposure / step);
        index = Math.max(camParams.getMinExposureCompensation(), Math.min(camParams.getMaxExposureCompensation(), index));
        camParams.setExposureCompensation(index);
    }

    /**
     * Picks the supported preview frame rate range that reaches 30 fps with the lowest minimum.
     */
    public static void applyFpsRange(Camera.Parameters camParams, float hardwareLevel, boolean fixed) {
        List<int[]> ranges = camParams.getSupportedPreviewFpsRange();
        if (ranges == null) return;
        int[] best = null;
        for (int[] range : ranges) {
            if (range[1] < 30000) continue;
            if (fixed && range[0] != range[1]) continue;
            if (best == null || range[0] < best[0]) best = range;
        }
        if (best != null) {
            camParams.setPreviewFpsRange(best[0], best[1]);
        }
    }

    public static void applyModernFpsRange(Camera.Parameters camParams, float hardwareLevel) {
        applyFpsRange(camParams, hardwareLevel, false);
    }
}
