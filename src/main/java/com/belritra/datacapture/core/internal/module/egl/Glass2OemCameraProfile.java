/*
 * Singleton profile for models matching glass 2 (oem); the parentheses are escaped so they match
 * literally in the regular expression. It sets an fps range from the hardware level, a fixed
 * exposure and a landscape preview size, and its quirks are built once in the static block from
 * the parent's quirks.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class Glass2OemCameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Glass2OemCameraProfile INSTANCE;

    private Glass2OemCameraProfile() {
    }

    @Override
    public final void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        CameraProfile.applyFpsRange(camParams, hardwareLevel, false);
        // Fixed value: unlike the other glass profiles, neither deviceFactor nor the quirk bias
        // affects this exposure.
        applyExposure(camParams, -1.5F);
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
     * Exists so the static block can read the parent's quirks before the overriding quirks field
     * is assigned.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "glass 2 \\(oem\\)";
        INSTANCE = new Glass2OemCameraProfile();
        name = "glass 2 \\(oem\\)";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, false, false, false, 121);
    }
}
