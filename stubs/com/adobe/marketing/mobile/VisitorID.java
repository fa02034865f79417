// Stand-in for com.adobe.marketing.mobile.VisitorID from the Adobe Experience Platform Mobile SDK 1.x,
// which no registry serves. Only its authentication state is used.
package com.adobe.marketing.mobile;

public final class VisitorID {

    public enum AuthenticationState {
        AUTHENTICATED,
        LOGGED_OUT
    }

    private VisitorID() {
    }
}
