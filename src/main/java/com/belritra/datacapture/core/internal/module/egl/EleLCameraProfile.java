/*
 * Singleton profile for models matching a regular expression: ele-l followed by exactly two
 * digits, so ele-l29 fits and ele-l2 does not. All behaviour besides the pattern comes from
 * SimpleCameraProfile.
 */
package com.belritra.datacapture.core.internal.module.egl;

import com.belritra.datacapture.core.internal.module.camera.profiles.device.base.SimpleCameraProfile;

public final class EleLCameraProfile extends SimpleCameraProfile {
    private static String pattern;
    public static final EleLCameraProfile INSTANCE;

    private EleLCameraProfile() {
    }

    @Override
    public final String getModelPattern() {
        return pattern;
    }

    static {
        pattern = "ele-l[0-9]{2}";
        INSTANCE = new EleLCameraProfile();
        pattern = "ele-l[0-9]{2}";
    }
}
