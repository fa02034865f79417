// Stand-in for com.belritra.datacapture.core.internal.sdk.capture.AssetResourceLoader of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.internal.sdk.capture;

import android.content.res.AssetManager;

public final class AssetResourceLoader {

    private final AssetManager assets;

    public AssetResourceLoader(AssetManager assets) {
        this.assets = assets;
    }
}
