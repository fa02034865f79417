// Stand-in for com.belritra.datacapture.core.common.feedback.Sound of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.common.feedback;

public final class Sound {
}
