// Stand-in for com.belritra.datacapture.core.source.CameraSettings of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.source;

public final class CameraSettings {
}
