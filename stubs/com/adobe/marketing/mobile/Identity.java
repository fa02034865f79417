// Stand-in for com.adobe.marketing.mobile.Identity from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. Keeps the synced identifiers in memory; there is no Adobe visitor service,
// so a URL comes back through the callback as it was given.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Identity {

    private static final Map<String, String> identifiers = new HashMap<>();
    private static final Map<String, VisitorID.AuthenticationState> states = new HashMap<>();

    private Identity() {
    }

    public static void registerExtension() {
    }

    public static synchronized void syncIdentifier(String identifierType, String identifier,
            VisitorID.AuthenticationState authenticationState) {
        identifiers.put(identifierType, identifier);
        states.put(identifierType, authenticationState);
    }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(baseURL);
        }
    }
}
