// Stand-in for com.adobe.marketing.mobile.Campaign from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. Keeps the linkage fields in memory; nothing is sent anywhere.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Campaign {

    private static Map<String, String> linkageFields = Collections.emptyMap();

    private Campaign() {
    }

    public static void registerExtension() {
    }

    public static synchronized void setLinkageFields(Map<String, String> fields) {
        linkageFields = fields == null ? Collections.<String, String>emptyMap() : new HashMap<>(fields);
    }

    public static synchronized void resetLinkageFields() {
        linkageFields = Collections.emptyMap();
    }
}
