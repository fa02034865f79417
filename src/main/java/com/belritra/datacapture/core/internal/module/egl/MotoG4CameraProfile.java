/*
 * Singleton profile for models matching moto g (4) or motog3, the | in the regular expression
 * joining the two names. configure turns sharpness off through a raw parameter, then sets exposure
 * and an fps range from the hardware level. Its quirks are built once in the static block from the
 * parent's quirks, with the third flag set.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class MotoG4CameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final MotoG4CameraProfile INSTANCE;

    private MotoG4CameraProfile() {
    }

    @Override
    public final String getModelPattern() {
        return name;
    }

    @Override
    public final CameraQuirks getQuirks() {
        return quirks;
    }

    @Override
    public final void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        // Set through the generic string key, because Camera.Parameters has no typed setter for
        // sharpness.
        camParams.set("sharpness", "0");
        applyExposure(camParams, Math.max(getQuirks().getExposureBias(), deviceFactor));
        CameraProfile.applyFpsRange(camParams, hardwareLevel, false);
    }

    /**
     * Supplies the parent's quirks to the static block without going through the overriding
     * getQuirks.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "moto g \\(4\\)|motog3";
        INSTANCE = new MotoG4CameraProfile();
        name = "moto g \\(4\\)|motog3";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, true, 0.0F, false, false, false, 96);
    }
}
