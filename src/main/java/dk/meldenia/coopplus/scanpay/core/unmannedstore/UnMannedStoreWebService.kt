/*
 * Sends enter and leave requests for an unmanned store through a Retrofit API built from remote
 * configuration. The constructor first adds an HTTP status error detector and a logging
 * interceptor to the shared builder. It then turns the "ums" config stream into API instances.
 * That stream is replayed and connected on first use, so the first enterStore or leaveStore call
 * starts the config fetch and later calls reuse the newest built API. Each call takes one API
 * instance, issues its POST and subscribes on the IO scheduler.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class UnMannedStoreWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    private val apiProvider: Observable<UnMannedStoreApi>

    init {
        // These must be set before the binder runs, because the binder creates the API from this
        // same builder.
        authServiceApiBuilder.apply {
            withErrorDetector(HttpStatusErrorHandler)
            withInterceptor(remoteLogInterceptorBuilder.buildFor("ums"))
        }

        // replay(1) keeps only the newest API, and autoConnect subscribes upstream once, when the
        // first caller subscribes.
        apiProvider = remoteConfigRepository.fetchResponse("ums")
            .map(UnMannedStoreApiBinder(authServiceApiBuilder))
            .map(UnMannedStoreIdentityMapper())
            .replay(1)
            .autoConnect()
    }

    /**
     * firstOrError fails the Single if the config stream completes without producing an API.
     */
    fun enterStore(storeId: String) = apiProvider.firstOrError()
        .flatMap(EnterStoreMapper(storeId))
        .subscribeOn(Schedulers.io())

    fun leaveStore(storeId: String) = apiProvider.firstOrError()
        .flatMap(LeaveStoreMapper(storeId))
        .subscribeOn(Schedulers.io())

    class UnMannedStoreApiBinder(private val builder: WebServiceBuilder) :
        Function<WebServiceConfig, UnMannedStoreApi> {
        override fun apply(config: WebServiceConfig): UnMannedStoreApi {
            // Sets the config on the shared builder instance, which the following create call then
            // uses.
            builder.withConfig(config)
            return builder.create<UnMannedStoreApi>(UnMannedStoreApi::class.java)
        }
    }

    class UnMannedStoreIdentityMapper : Function<UnMannedStoreApi, UnMannedStoreApi> {
        override fun apply(t: UnMannedStoreApi): UnMannedStoreApi = t
    }

    class EnterStoreMapper(private val storeId: String) :
        Function<UnMannedStoreApi, SingleSource<out UnMannedStoreApiResponse>> {
        override fun apply(api: UnMannedStoreApi) = api.triggerEnterStore(storeId)
    }

    class LeaveStoreMapper(private val storeId: String) :
        Function<UnMannedStoreApi, SingleSource<out UnMannedStoreApiResponse>> {
        override fun apply(api: UnMannedStoreApi) = api.triggerLeaveStore(storeId)
    }

    interface UnMannedStoreApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: enterStore")
        @POST("{storeId}/enter")
        fun triggerEnterStore(@Path("storeId") storeId: String): Single<UnMannedStoreApiResponse>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: leaveStore")
        @POST("{storeId}/leave")
        fun triggerLeaveStore(@Path("storeId") storeId: String): Single<UnMannedStoreApiResponse>
    }
}
