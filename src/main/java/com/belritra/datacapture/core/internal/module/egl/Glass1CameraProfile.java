/*
 * Singleton camera profile for the glass1 model that pins the preview to a fixed 30 fps, sets
 * exposure compensation and forces a landscape preview size. The static block builds its quirks
 * once from the parent's quirks, and configure reads the exposure bias from that copy through
 * getQuirks.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class Glass1CameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Glass1CameraProfile INSTANCE;

    private Glass1CameraProfile() {
    }

    @Override
    public final void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        // The Camera API scales fps by 1000, so 30000..30000 is a fixed 30 fps with no variable
        // range.
        camParams.setPreviewFpsRange(30000, 30000);
        applyExposure(camParams, Math.max(getQuirks().getExposureBias(), deviceFactor));
        // Landscape preview: the longer side becomes the width.
        camParams.setPreviewSize(Math.max(camParams.getPreviewSize().width, camParams.getPreviewSize().height), Math.min(camParams.getPreviewSize().width, camParams.getPreviewSize().height));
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
     * Reads the parent's quirks, because calling getQuirks would reach the override, whose quirks
     * field is still null during static initialisation.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "glass1";
        INSTANCE = new Glass1CameraProfile();
        name = "glass1";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, false, false, false, 121);
    }
}
