// Stand-in for com.adobe.marketing.mobile.Signal from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. No Adobe service runs in this build, so there is nothing to register with.
package com.adobe.marketing.mobile;

public final class Signal {

    private Signal() {
    }

    public static void registerExtension() {
    }
}
