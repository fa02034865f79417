// Stand-in for com.shopgun.android.sdk.ShopGun from the ShopGun (eTilbudsavis) Android SDK, which no
// registry serves. The singleton is built once from the application; it holds the API session whose token
// the app sends with its own ShopGun REST calls, and it knows where the ShopGun REST host is: the app's
// gateway setting (assets/gateways.properties, base URL overridable by the system property
// backend.baseUrl), so that catalogues load from the stand-in server too.
package com.shopgun.android.sdk;

import android.content.Context;

import com.shopgun.android.sdk.model.Session;

import java.io.InputStream;
import java.util.Properties;

public class ShopGun {

    private static ShopGun sInstance;

    private final Context mContext;
    private final SessionManager mSessionManager;

    private ShopGun(Context context) {
        mContext = context.getApplicationContext();
        mSessionManager = new SessionManager(new Session(java.util.UUID.randomUUID().toString()));
    }

    /**
     * The instance built by {@link Builder#build()}; throws before that.
     */
    public static ShopGun getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("No ShopGun instance found, see ShopGun.Builder.");
        }
        return sInstance;
    }

    public static boolean isInstantiated() {
        return sInstance != null;
    }

    public Context getContext() {
        return mContext;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    /**
     * Base URL of the ShopGun REST host: the gateway setting's base URL (the ShopGun API paths are
     * absolute, so only the host counts).
     */
    public String getApiBaseUrl() {
        String baseUrl = System.getProperty("backend.baseUrl");
        if (baseUrl != null) {
            return baseUrl;
        }
        Properties settings = new Properties();
        try (InputStream in = mContext.getAssets().open("gateways.properties")) {
            settings.load(in);
        } catch (Exception e) {
            return "https://api.etilbudsavis.dk/";
        }
        return settings.getProperty("baseUrl", "https://api.etilbudsavis.dk/");
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Context application) {
            mContext = application;
        }

        /**
         * Builds the singleton; a second call keeps the first instance.
         */
        public ShopGun build() {
            synchronized (ShopGun.class) {
                if (sInstance == null) {
                    sInstance = new ShopGun(mContext);
                }
                return sInstance;
            }
        }
    }
}
