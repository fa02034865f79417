// Stand-in for com.belritra.datacapture.core.source.FrameSourceState of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.source;

public enum FrameSourceState {
    OFF,
    ON,
    STARTING,
    STOPPING
}
