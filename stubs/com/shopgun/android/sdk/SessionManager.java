// Stand-in for com.shopgun.android.sdk.SessionManager from the ShopGun Android SDK, which no registry
// serves. Holds the one API session of this process.
package com.shopgun.android.sdk;

import com.shopgun.android.sdk.model.Session;

public class SessionManager {

    private final Session mSession;

    SessionManager(Session session) {
        mSession = session;
    }

    public Session getSession() {
        return mSession;
    }
}
