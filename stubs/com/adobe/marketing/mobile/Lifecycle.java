// Stand-in for com.adobe.marketing.mobile.Lifecycle from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. No Adobe service runs in this build, so there is nothing to register with.
package com.adobe.marketing.mobile;

public final class Lifecycle {

    private Lifecycle() {
    }

    public static void registerExtension() {
    }
}
