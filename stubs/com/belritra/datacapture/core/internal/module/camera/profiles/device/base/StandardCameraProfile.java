// Stand-in for com.belritra.datacapture.core.internal.module.camera.profiles.device.base.StandardCameraProfile of the Belritra data capture SDK, which no registry serves: a
// profile that sets the usual frame rate range before its own settings.
package com.belritra.datacapture.core.internal.module.camera.profiles.device.base;

import android.hardware.Camera;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;

@SuppressWarnings("deprecation")
public abstract class StandardCameraProfile extends CameraProfile {

    @Override
    public void configure(Camera.Parameters camParams, float hardwareLevel, float deviceFactor) {
        applyFpsRange(camParams, hardwareLevel, false);
        super.configure(camParams, hardwareLevel, deviceFactor);
    }
}
