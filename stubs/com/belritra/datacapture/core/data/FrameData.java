// Stand-in for com.belritra.datacapture.core.data.FrameData of the Belritra data capture SDK, which no registry serves: one frame of a frame source.
package com.belritra.datacapture.core.data;

public final class FrameData {

    private final ImageBuffer imageBuffer;

    public FrameData(ImageBuffer imageBuffer) {
        this.imageBuffer = imageBuffer;
    }

    public ImageBuffer getImageBuffer() {
        return imageBuffer;
    }
}
