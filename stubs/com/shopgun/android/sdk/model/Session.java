// Stand-in for com.shopgun.android.sdk.model.Session from the ShopGun Android SDK, which no registry
// serves. Only the token the app sends as _token is kept.
package com.shopgun.android.sdk.model;

public class Session {

    private final String mToken;

    public Session(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
