// Stand-in for com.belritra.datacapture.core.data.ImageBuffer of the Belritra data capture SDK, which no registry serves: the image of one frame.
package com.belritra.datacapture.core.data;

import android.graphics.Bitmap;

public final class ImageBuffer {

    private final Bitmap bitmap;

    public ImageBuffer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
