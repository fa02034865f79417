/*
 * Singleton profile for the htc one x model that keeps the camera setup of StandardCameraProfile
 * and changes only its quirks. The static block copies the parent's quirks once, with the first
 * flag set to true.
 */
package com.belritra.datacapture.core.internal.module.egl;

import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;
import com.belritra.datacapture.core.internal.module.camera.profiles.device.base.StandardCameraProfile;

public final class HtcOneXCameraProfile extends StandardCameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final HtcOneXCameraProfile INSTANCE;

    private HtcOneXCameraProfile() {
    }

    @Override
    public final String getModelPattern() {
        return name;
    }

    @Override
    public final CameraQuirks getQuirks() {
        return quirks;
    }

    /**
     * Reaches the parent's quirks directly, since the getQuirks override returns null until the
     * static block finishes.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "htc one x";
        INSTANCE = new HtcOneXCameraProfile();
        name = "htc one x";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), true, false, false, 0.0F, false, false, false, 122);
    }
}
