// Stand-in for com.belritra.datacapture.core.common.feedback.Feedback of the Belritra data capture SDK, which no registry serves: what the SDK plays on a
// scan; null parts play nothing.
package com.belritra.datacapture.core.common.feedback;

public final class Feedback {

    private final Vibration vibration;
    private final Sound sound;

    public Feedback(Vibration vibration, Sound sound) {
        this.vibration = vibration;
        this.sound = sound;
    }

    public Vibration getVibration() {
        return vibration;
    }

    public Sound getSound() {
        return sound;
    }
}
