/*
 * Singleton profile for the mha-l29 model built on StandardCameraProfile that reports a workaround
 * as required and replaces its quirks. The static block derives those quirks once from the
 * parent's, setting the fifth flag to true.
 */
package com.belritra.datacapture.core.internal.module.egl;

import com.belritra.datacapture.core.internal.module.egl.CameraQuirks;
import com.belritra.datacapture.core.internal.module.camera.profiles.device.base.StandardCameraProfile;

public final class Mha29CameraProfile extends StandardCameraProfile {
    private static final CameraQuirks quirks;

    private static String name;
    public static final Mha29CameraProfile INSTANCE;

    private Mha29CameraProfile() {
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
    public final boolean isWorkaroundRequired() {
        return true;
    }

    /**
     * Reads the parent's quirks for the static block, where the overriding getQuirks would still
     * return null.
     */
    private CameraQuirks getBaseQuirks() {
        return super.getQuirks();
    }

    static {
        name = "mha-l29";
        INSTANCE = new Mha29CameraProfile();
        name = "mha-l29";
        quirks = CameraQuirks.copyWithDefaults(INSTANCE.getBaseQuirks(), false, false, false, 0.0F, true, false, false, 111);
    }
}
