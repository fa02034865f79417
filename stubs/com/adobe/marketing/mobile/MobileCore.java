// Stand-in for com.adobe.marketing.mobile.MobileCore from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. Adobe's tracking service is outside this build: nothing is sent anywhere,
// the calls only keep the latest values in memory.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MobileCore {

    private static Application application;
    private static String appId;
    private static String pushIdentifier;
    private static boolean lifecycleRunning;
    private static Map<String, String> lifecycleData = Collections.emptyMap();
    private static String lastState;
    private static Map<String, String> lastStateData = Collections.emptyMap();
    private static String lastAction;
    private static Map<String, String> lastActionData = Collections.emptyMap();

    private MobileCore() {
    }

    public static synchronized void setApplication(Application app) {
        application = app;
    }

    /**
     * There is nothing to start up, so the callback is called at once.
     */
    public static void start(AdobeCallback<?> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }

    public static synchronized void configureWithAppID(String id) {
        appId = id;
    }

    public static synchronized void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
        lifecycleData = copy(additionalContextData);
    }

    public static synchronized void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static synchronized void setPushIdentifier(String identifier) {
        pushIdentifier = identifier;
    }

    public static synchronized void trackState(String state, Map<String, String> contextData) {
        lastState = state;
        lastStateData = copy(contextData);
    }

    public static synchronized void trackAction(String action, Map<String, String> contextData) {
        lastAction = action;
        lastActionData = copy(contextData);
    }

    private static Map<String, String> copy(Map<String, String> data) {
        return data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
    }
}
