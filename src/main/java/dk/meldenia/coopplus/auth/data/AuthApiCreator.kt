/*
 * Turns a WebServiceConfig into an AuthApi client by configuring the held builder, then asking it
 * to create the API.
 */
package dk.meldenia.coopplus.auth.data

import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig

class AuthApiCreator<T, R>(private val serviceApiBuilder: WebServiceBuilder) :
    io.reactivex.functions.Function<WebServiceConfig, T> {
    override fun apply(webServiceConfig: WebServiceConfig): T {
        // The config must be applied before create2, because the same builder instance is
        // configured again on every apply call.
        serviceApiBuilder.withConfig(webServiceConfig)
        return serviceApiBuilder.create2(AuthWebService.AuthApi::class.java) as T
    }
}
