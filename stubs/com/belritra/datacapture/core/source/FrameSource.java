// Stand-in for com.belritra.datacapture.core.source.FrameSource of the Belritra data capture SDK, which no registry serves: a source of frames that is switched on and off.
package com.belritra.datacapture.core.source;

public interface FrameSource {

    FrameSourceState getCurrentState();

    void switchToDesiredState(FrameSourceState state);
}
