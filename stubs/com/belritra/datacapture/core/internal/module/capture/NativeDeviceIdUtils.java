// Stand-in for com.belritra.datacapture.core.internal.module.capture.NativeDeviceIdUtils of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.internal.module.capture;

public final class NativeDeviceIdUtils {

    private NativeDeviceIdUtils() {
    }

    public static String hashDeviceId(String deviceId) {
        return Integer.toHexString(deviceId.hashCode());
    }
}
