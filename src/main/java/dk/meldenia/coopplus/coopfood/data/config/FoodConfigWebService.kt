/*
 * Fetches the coopFood app settings. At construction it sets up one authorized web service builder
 * with HTTP status error handling and a coopFood remote log interceptor, then maps each config
 * from the ResponseSource for "coopFood" into a FoodConfigApi and replays the latest one.
 * fetchConfig takes that API, calls getConfig on it and retries failures through
 * createRetryHandler(2).
 */
package dk.meldenia.coopplus.coopfood.data.config

import dk.meldenia.coopplus.coopfood.utils.createRetryHandler
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import retrofit2.http.GET
import retrofit2.http.Headers

class FoodConfigWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    fun fetchConfig(): Single<CfConfigResponse> {
        return configs
            .firstOrError()
            .flatMap(FetchConfigMapper<FoodConfigApi, CfConfigResponse>())
            .subscribeOn(Schedulers.io())
            .retryWhen(createRetryHandler(2))
    }

    private val configs: Observable<FoodConfigApi>

    init {
        // This one builder is shared by every API built below, and ConfigApiMapper reconfigures it
        // for each config.
        val webServiceBuilder: WebServiceBuilder = authServiceApiBuilder.get()
        webServiceBuilder.withErrorDetector(HttpStatusErrorHandler)
        webServiceBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("coopFood"))
        // The API built for the latest config is shared with every later subscriber.
        configs = remoteConfigRepository.fetchResponse("coopFood")
            .map(ConfigApiMapper(webServiceBuilder))
            .map(IdentityMapper<FoodConfigApi>())
            .replay(1)
            .autoConnect()
    }

    interface FoodConfigApi {
        /**
         * These headers go on every getConfig call; the path is resolved against the base URL of
         * the builder's config.
         */
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getCoopFoodConfig"
        )
        @GET("content/appsettings?api-version=1.0")
        fun getConfig(): Single<CfConfigResponse>
    }
}
