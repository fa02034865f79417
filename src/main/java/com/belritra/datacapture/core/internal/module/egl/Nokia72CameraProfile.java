/*
 * Singleton profile for the nokia 7.2 model; the dot is escaped so the regular expression matches
 * it literally. configure runs the base CameraProfile setup and then applies the modern fps range,
 * and its quirks come from a one-time copy of the parent's quirks with the third flag set.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class Nokia72CameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Nokia72CameraProfile INSTANCE;

    private Nokia72CameraProfile() {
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
        // Runs first so the fps range set on the next line is the last one written, replacing any
        // range the base step chose.
        super.configure(camParams, hardwareLevel, deviceFactor);
        CameraProfile.applyModernFpsRange(camParams, hardwareLevel);
    }

    /**
     * Lets the static block read the parent's quirks before the overriding quirks field exists.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "nokia 7\\.2";
        INSTANCE = new Nokia72CameraProfile();
        name = "nokia 7\\.2";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, true, 0.0F, false, false, false, 96);
    }
}
