// Stand-in for com.adobe.marketing.mobile.Analytics from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. No Adobe service runs in this build, so there is nothing to register with.
package com.adobe.marketing.mobile;

public final class Analytics {

    private Analytics() {
    }

    public static void registerExtension() {
    }

    /**
     * Called as {@code Analytics.e(null)}: the call site keeps its obfuscated name and the notes do not
     * tell which Analytics member it is, so the stand-in takes the one argument and does nothing with it.
     */
    public static void e(Object value) {
    }
}
