/*
 * Exposes the delivery-address endpoint through an API client that is built lazily once the
 * "coopFood" remote config arrives. The factory is configured for errors and logging before any
 * config is applied.
 */
package dk.meldenia.coopplus.coopfood.data.account

import dk.meldenia.coopplus.coopfood.data.basket.CustomerAddress
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider
import retrofit2.http.GET
import retrofit2.http.Headers

class AccountWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    /**
     * A single factory from the provider is shared by every config emission: each config is
     * applied to that same builder before a new AccountApi is created. replay(1).autoConnect()
     * starts the config fetch on the first subscriber and hands later subscribers the most recent
     * API.
     */
    private val apiObservable: Observable<AccountApi> = authServiceApiBuilder.get()
        .apply {
            withErrorDetector(HttpStatusErrorHandler)
            withInterceptor(remoteLogInterceptorBuilder.buildFor("FoodAccount"))
        }
        .let { builder ->
            remoteConfigRepository.fetchResponse("coopFood")
                .map { config ->
                    builder.withConfig(config)
                    builder.create2(AccountApi::class.java)
                }
                .map { it }
                .replay(1)
                .autoConnect()
        }

    /**
     * Uses only the first API the stream offers. If the config stream completes without emitting,
     * firstOrError makes the Single fail.
     */
    fun fetchDeliveryAddresses(): Single<List<CustomerAddress>> {
        return apiObservable
            .firstOrError()
            .flatMap { it.getDeliveryAddresses() }
    }

    interface AccountApi {

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getDeliveryAddresses"
        )
        /**
         * The query string pins the API version.
         */
        @GET("account/address/delivery?api-version=1.0")
        fun getDeliveryAddresses(): Single<List<CustomerAddress>>
    }
}
