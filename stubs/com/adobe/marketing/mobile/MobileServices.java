// Stand-in for com.adobe.marketing.mobile.MobileServices from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. Keeps the last deep link in memory; nothing is sent anywhere.
package com.adobe.marketing.mobile;

import android.net.Uri;

public final class MobileServices {

    private static Uri lastDeepLink;

    private MobileServices() {
    }

    public static void registerExtension() {
    }

    public static synchronized void trackAdobeDeepLink(Uri deepLink) {
        lastDeepLink = deepLink;
    }
}
