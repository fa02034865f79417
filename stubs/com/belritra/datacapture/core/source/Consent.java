// Stand-in for com.belritra.datacapture.core.source.Consent of the Belritra data capture SDK, which no registry serves: the settings a camera profile is checked against.
package com.belritra.datacapture.core.source;

public final class Consent {
}
