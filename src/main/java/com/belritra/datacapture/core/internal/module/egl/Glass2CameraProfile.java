/*
 * Singleton profile for the glass 2 model that picks a preview fps range from the hardware level,
 * sets exposure compensation and forces a landscape preview. The static block builds the quirks
 * once from the parent's quirks, and configure reads the exposure bias through getQuirks.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class Glass2CameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Glass2CameraProfile INSTANCE;

    private Glass2CameraProfile() {
    }

    @Override
    public final void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        CameraProfile.applyFpsRange(camParams, hardwareLevel, false);
        // The larger of the quirk bias and deviceFactor wins; with a bias of 0 and a factor of -1,
        // exposure is set to 0.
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
     * Gives the static block the parent's quirks, since the getQuirks override would return the
     * not yet assigned quirks field.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "glass 2";
        INSTANCE = new Glass2CameraProfile();
        name = "glass 2";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, false, false, false, 121);
    }
}
