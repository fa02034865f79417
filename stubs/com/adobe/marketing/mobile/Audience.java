// Stand-in for com.adobe.marketing.mobile.Audience from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. No Adobe service runs in this build, so there is nothing to register with.
package com.adobe.marketing.mobile;

public final class Audience {

    private Audience() {
    }

    public static void registerExtension() {
    }
}
