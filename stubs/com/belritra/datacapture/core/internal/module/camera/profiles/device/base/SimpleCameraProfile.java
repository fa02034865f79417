// Stand-in for com.belritra.datacapture.core.internal.module.camera.profiles.device.base.SimpleCameraProfile of the Belritra data capture SDK, which no registry serves: a
// profile that only names its model.
package com.belritra.datacapture.core.internal.module.camera.profiles.device.base;

import com.belritra.datacapture.core.internal.module.egl.CameraProfile;

public abstract class SimpleCameraProfile extends CameraProfile {
}
