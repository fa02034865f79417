/*
 * OkHttp interceptor base: subclasses take a service config and set the Authorization header.
 */
package dk.meldenia.coopplus.core.auth

import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import okhttp3.Interceptor
import okhttp3.Request

abstract class AuthInterceptor : Interceptor {
    abstract fun setConfig(config: WebServiceConfig)

    fun Request.Builder.withAuth(bearerToken: String) {
        header("Authorization", bearerToken)
    }
}
