/*
 * Carries the result of an app instance registration: a request ID plus a nested AppInstance that
 * pairs the instance ID with its encrypted secret. Every field is final and set only through the
 * constructors, so a built object never changes and each getter returns exactly what was passed
 * in.
 */
package com.velrilia.ssg.signer.provider.api.model;

/** DTO that holds the app instance ID and its encrypted secret.
 */
public class AppInstanceResponse {

    private final AppInstance appInstance;

    private final String requestId;

    public AppInstanceResponse(AppInstance appInstance, String requestId) {
        this.appInstance = appInstance;
        this.requestId = requestId;
    }

    public AppInstance getAppInstance() {
        return appInstance;
    }

    public String getRequestId() {
        return requestId;
    }

    public static class AppInstance {

        private final String appInstanceId;
        private final String encryptedSecret;

        public AppInstance(String appInstanceId, String encryptedSecret) {
            g.j.c.a.a.b.a.a(appInstanceId);
            g.j.c.a.a.b.a.a(encryptedSecret);

            this.appInstanceId = appInstanceId;
            this.encryptedSecret = encryptedSecret;
        }

        public String getAppInstanceId() {
            return appInstanceId;
        }

        public String getEncryptedSecret() {
            return encryptedSecret;
        }
    }


}
