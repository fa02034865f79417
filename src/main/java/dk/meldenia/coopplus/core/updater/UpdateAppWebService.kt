/*
 * Turns the "core" config from a ResponseSource into a Retrofit CoreApi and uses it to fetch the
 * server's version data. The config stream is mapped through ApiCreator and replayed, so later
 * calls reuse the built API. fetchMinVersion takes that first cached API and flat-maps it into the
 * version request that UpdateChecker evaluates.
 */
package dk.meldenia.coopplus.core.updater

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.updater.UpdateChecker.VersionResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

class UpdateAppWebService(remoteConfigRepository: ResponseSource, authServiceApiBuilder: AuthorizedApiFactory) {

    /**
     * replay(1).autoConnect() starts the config fetch on the first subscription and gives later
     * subscribers the last built CoreApi instead of fetching again.
     */
    private val apiObservable: Observable<CoreApi> = remoteConfigRepository
            .fetchResponse("core")
            .map(ApiCreator(authServiceApiBuilder))
            .map(IdentityMapper<CoreApi>())
            .replay(1).autoConnect()

    fun fetchMinVersion(): Single<VersionResponse> {
        return apiObservable
                .firstOrError()
                .flatMap(MinVersionFetcher<CoreApi>())
    }

    internal interface CoreApi {
        @GET("version/{appName}")
         fun getMinVersion(@Path("appName") app: String) : Single<VersionResponse>
    }

    internal class IdentityMapper<T : Any> : Function<T, T> {
        override fun apply(t: T): T {
            return t
        }
    }

    /**
     * Applies the config to the shared builder before each create call, so the order of these two
     * calls matters.
     */
    internal class ApiCreator(private val builder: WebServiceBuilder) : Function<WebServiceConfig, CoreApi> {
        override fun apply(webServiceConfig: WebServiceConfig): CoreApi {
            builder.withConfig(webServiceConfig)
            return builder.create(CoreApi::class.java)
        }
    }

    internal class MinVersionFetcher<T : Any> : Function<T, SingleSource<out VersionResponse>> {
        override fun apply(t: T): SingleSource<out VersionResponse> {
            return (t as CoreApi).getMinVersion(AppInfo.instance.appName)
        }
    }
}
