/*
 * Singleton profile for models matching algiz_rt8 that accepts any settings it is checked against;
 * all camera setup and quirks come unchanged from CameraProfile.
 */
package com.belritra.datacapture.core.internal.module.egl;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;

import com.belritra.datacapture.core.source.Consent;

public final class AlgizRt8CameraProfile extends CameraProfile {
    private static String name;
    public static final AlgizRt8CameraProfile INSTANCE;

    private AlgizRt8CameraProfile() {
    }

    @Override
    public final boolean isCompatible(Consent settings) {
        return true;
    }

    @Override
    public final String getModelPattern() {
        return name;
    }

    static {
        name = "algiz_rt8";
        INSTANCE = new AlgizRt8CameraProfile();
        name = "algiz_rt8";
    }
}
