/*
 * Singleton profile for the nexus 4 model that keeps the StandardCameraProfile camera setup and
 * replaces only its quirks. The static block derives them once from the parent's quirks with the
 * fifth flag set.
 */
package com.belritra.datacapture.core.internal.module.egl;

import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;
import com.belritra.datacapture.core.internal.module.camera.profiles.device.base.StandardCameraProfile;

public final class Nexus4CameraProfile extends StandardCameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Nexus4CameraProfile INSTANCE;

    private Nexus4CameraProfile() {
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
     * Gives the static block the parent's quirks, since getQuirks here returns the field that is
     * still being built.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "nexus 4";
        INSTANCE = new Nexus4CameraProfile();
        name = "nexus 4";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, true, false, false, 111);
    }
}
