/*
 * Singleton profile for the scanpal eda50 model that sets exposure from the larger of the quirk
 * bias and deviceFactor, then picks an fps range strategy by Android version. Its quirks are
 * derived once in the static block from the parent's quirks.
 */
package com.belritra.datacapture.core.internal.module.egl;

import android.hardware.Camera;
import android.os.Build;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;
import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;

public final class ScanpalEda50CameraProfile extends CameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final ScanpalEda50CameraProfile INSTANCE;

    private ScanpalEda50CameraProfile() {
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
        applyExposure(camParams, Math.max(getQuirks().getExposureBias(), deviceFactor));
        // API 23 and above use the modern range selection; a device on API 22 takes the older
        // applyFpsRange path with the same hardware level.
        if (Build.VERSION.SDK_INT >= 23) {
            CameraProfile.applyModernFpsRange(camParams, hardwareLevel);
        } else {
            CameraProfile.applyFpsRange(camParams, hardwareLevel, false);
        }
    }

    /**
     * Gives the static block the parent's quirks, since getQuirks here would return the still
     * unassigned field.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "scanpal eda50";
        INSTANCE = new ScanpalEda50CameraProfile();
        name = "scanpal eda50";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, false, false, false, 121);
    }
}
