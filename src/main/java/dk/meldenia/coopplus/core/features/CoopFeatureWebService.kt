/*
 * Fetches feature availability for the running app from a Retrofit endpoint whose configuration
 * comes from a remote-config stream. The "core" config is turned into a CoreApi by configuring the
 * shared web-service builder and then creating the API from it. Each fetch takes the first
 * available API and calls getFeatures with the app name from AppInfo.
 */
package dk.meldenia.coopplus.core.features

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.http.GET
import retrofit2.http.Path

class CoopFeatureWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory
) {

    interface CoreApi {
        @GET("features/{appName}")
        fun getFeatures(@Path("appName") appName: String): Single<FeatureAvailabilityResponse>
    }


    /**
     * Configures the [WebServiceBuilder] with the [WebServiceConfig] and creates the [CoreApi].
     */
    private class CoreApiFactory(
        private val webServiceBuilder: WebServiceBuilder
    ) : Function<WebServiceConfig, CoreApi> {
        /**
         * withConfig runs before create, so the created API is built from this config.
         */
        override fun apply(config: WebServiceConfig): CoreApi {
            webServiceBuilder.withConfig(config)
            return webServiceBuilder.create(CoreApi::class.java)
        }
    }

    private class CoreApiFetcher : Function<CoreApi, SingleSource<FeatureAvailabilityResponse>> {
        override fun apply(api: CoreApi): SingleSource<FeatureAvailabilityResponse> {
            return api.getFeatures(AppInfo.instance.appName)
        }
    }

    /**
     * With replay(1) and autoConnect, the upstream is subscribed when the first fetch subscribes
     * and the latest API is kept, so later fetches reuse it without requesting the config again.
     */
    private val coreApis: Observable<CoreApi> =
        remoteConfigRepository.fetchResponse("core")
            .map(CoreApiFactory(authServiceApiBuilder))
            .map(IdentityMapper<CoreApi>())
            .replay(1)
            .autoConnect()

    /**
     * firstOrError fails the Single if the config stream completes without producing an API.
     */
    fun fetchFeatures(): Single<FeatureAvailabilityResponse> =
        coreApis.firstOrError().flatMap(CoreApiFetcher())

}

private class IdentityMapper<T : Any> : Function<T, T> {

    override fun apply(value: T) = value

}
