// Stand-in for com.belritra.datacapture.core.source.Camera of the Belritra data capture SDK, which no registry serves. It opens no
// camera: it only keeps the state it is switched to, so the scanning code around it runs without a device.
package com.belritra.datacapture.core.source;

public final class Camera implements FrameSource {

    private FrameSourceState state = FrameSourceState.OFF;
    private CameraSettings settings;

    private Camera() {
    }

    /**
     * The device's default (back) camera.
     */
    public static Camera getDefaultCamera() {
        return new Camera();
    }

    public void applySettings(CameraSettings settings) {
        this.settings = settings;
    }

    @Override
    public FrameSourceState getCurrentState() {
        return state;
    }

    @Override
    public void switchToDesiredState(FrameSourceState state) {
        this.state = state;
    }
}
