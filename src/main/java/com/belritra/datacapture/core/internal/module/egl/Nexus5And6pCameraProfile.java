/*
 * Singleton profile for nexus 5 and nexus 6p that sets exposure, then chooses a preview fps range
 * in three tiers: an exact 7-30 fps range, else the lowest minimum ending at 30 fps, else the
 * hardware-level default. Its quirks are built once in the static block from the parent's quirks.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class Nexus5And6pCameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Nexus5And6pCameraProfile INSTANCE;

    private Nexus5And6pCameraProfile() {
    }

    @Override
    public final void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        applyExposure(camParams, Math.max(getQuirks().getExposureBias(), deviceFactor));
        // Prefer a 7-30 fps range when the camera offers one.
        for (int[] range : camParams.getSupportedPreviewFpsRange()) {
            // Values are fps times 1000, so this matches exactly 7 to 30 fps.
            if (range[0] == 7000 && range[1] == 30000) {
                camParams.setPreviewFpsRange(7000, 30000);
                // Returning here skips the fallback search below.
                return;
            }
        }

        // Otherwise take the range with the lowest minimum that still tops out at 30 fps.
        int[] bestRange = null;
        // Starting at 30000 with a strict comparison leaves out a fixed 30-30 range; of
        // 15000-30000 and 10000-30000, the second is kept.
        int lowestMin = 30000;
        for (int[] range : camParams.getSupportedPreviewFpsRange()) {
            if (range[0] < lowestMin && range[1] == 30000) {
                lowestMin = range[0];
                bestRange = range;
            }
        }

        if (bestRange != null) {
            camParams.setPreviewFpsRange(bestRange[0], bestRange[1]);
        } else {
            // Reached when no supported range ends at 30000 or the only one is 30000-30000.
            CameraProfile.applyFpsRange(camParams, hardwareLevel, false);
        }
    }

    @Override
    public final CameraQuirks getQuirks() {
        return quirks;
    }

    @Override
    public final String getModelPattern() {
        return name;
    }

    /**
     * Reads the parent's quirks for the static block, where the override would still give null.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "nexus 5|nexus 6p";
        INSTANCE = new Nexus5And6pCameraProfile();
        name = "nexus 5|nexus 6p";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, false, false, false, 123);
    }
}
