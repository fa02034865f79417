// Stand-in for com.belritra.datacapture.core.common.geometry.Anchor of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.common.geometry;

public enum Anchor {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
