/*
 * OkHttp interceptor that adds the subscription key and, for requests marked with X-SecurityLevel,
 * a bearer token from AuthenticationManager. setConfig must run before the first request. It
 * strips internal marker headers and, on a 403 for a marked request, refreshes the session once
 * and retries.
 */
package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AuthInterceptor(private val authenticationManager: AuthenticationManager) : dk.meldenia.coopplus.core.auth.AuthInterceptor() {

    /**
     * Set only by setConfig. Intercepting earlier throws UninitializedPropertyAccessException when
     * the key is read.
     */
    private lateinit var subscriptionKey: String

    override fun setConfig(config: WebServiceConfig) {
        subscriptionKey = config.subscriptionKey
    }

    override fun intercept(interceptorChain: Interceptor.Chain): Response {

        val originalRequest = interceptorChain.request()
        val requestBuilder = originalRequest.newBuilder()

        requestBuilder.addHeader("Ocp-Apim-Subscription-Key", subscriptionKey)

        // Null when the header is absent or not exactly "LOW" or "HIGH". Such requests never get
        // an auth header or a 403 retry.
        val accessLevel: SecurityLevel? = originalRequest.parseSecurityLevel()

        if (accessLevel != null) {
            // With no valid session, or a guest's (anonymous) session, which holds no token, the
            // request is still sent, just without an auth header.
            if (authenticationManager.isSessionValid() && !authenticationManager.isAuthenticated()) {
                addAuthHeader(requestBuilder, accessLevel)
            }
            // Removed so the marker header is not sent to the server.
            requestBuilder.removeHeader("X-SecurityLevel")
        }

        // Removed from every request, marked or not.
        requestBuilder.removeHeader("X-Scopes")

        var response = interceptorChain.proceed(requestBuilder.build())
        if (response.code == 403 && accessLevel != null) {
            Timber.w("Request forbidden for %s for %s security level. Renewing token...", originalRequest.url, accessLevel)
            // Blocks the OkHttp thread until the session refresh emits a result.
            val refreshed = authenticationManager.refreshSession(accessLevel).blockingGet()
            if (refreshed) {
                addAuthHeader(requestBuilder, accessLevel)
                // The first response is closed before proceeding again, releasing its connection.
                // A second 403 is returned to the caller as-is.
                response.close()
                response = interceptorChain.proceed(requestBuilder.build())
            }
            else {
                response.close()
                throw AuthenticationManager.UnavailableTokenException("Token could not be renewed: user cancelled authorization process")
            }
        }

        return response
    }

    /**
     * Blocks until the token for this level is available, then applies it through the withAuth
     * extension.
     */
    private fun addAuthHeader(requestBuilder: Request.Builder, accessLevel: SecurityLevel) {
        val accessToken = authenticationManager.getAccessToken(accessLevel).blockingGet()
        requestBuilder.withAuth(accessToken)
    }

    companion object {

        /**
         * Case-sensitive, so "low" yields null.
         */
        private fun Request.parseSecurityLevel(): SecurityLevel? {
            return when (header("X-SecurityLevel")) {
                "LOW" -> SecurityLevel.LOW
                "HIGH" -> SecurityLevel.HIGH
                else -> null
            }
        }
    }
}
