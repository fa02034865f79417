// Stand-in for com.belritra.datacapture.core.time.TimeInterval of the Belritra data capture SDK, which no registry serves.
package com.belritra.datacapture.core.time;

public final class TimeInterval {

    private final long millis;

    private TimeInterval(long millis) {
        this.millis = millis;
    }

    public static TimeInterval millis(long millis) {
        return new TimeInterval(millis);
    }

    public long asMillis() {
        return millis;
    }
}
