/*
 * Posts log events through Retrofit, either plain or with security-level and scope headers. The
 * Retrofit API is built only once, from the "eventlog" response configuration.
 * replay(1).autoConnect() starts that fetch at the first send and caches the built API. Each later
 * send takes the cached API and posts to apiConfig.encodedPath.
 */
package dk.meldenia.coopplus.core.logging.data.web

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class RemoteLogWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory,
    private val apiConfig: RemoteLogApiConfig
) {
    interface RemoteLogApi {
        /**
         * encoded = true inserts the path as already encoded, so slashes in encodedPath are not
         * escaped.
         */
        @POST("{path}")
        fun sendAnonymousLog(
            @Body event: RemoteLogEvent,
            @Path("path", encoded = true) path: String
        ): Completable

        @Headers(
            "X-SecurityLevel: LOW",
            "X-Scopes: eventlog offline_access"
        )
        @POST("{path}")
        fun sendLog(
            @Body event: RemoteLogEvent,
            @Path("path", encoded = true) path: String
        ): Completable
    }

    /**
     * One shared upstream fetch serves every send. A fetch error is also replayed, so later sends
     * get the same error and the fetch does not run again.
     */
    private val api = remoteConfigRepository
        .fetchResponse("eventlog")
        .map {
            authServiceApiBuilder.withConfig(it)
            authServiceApiBuilder.create(RemoteLogApi::class.java)
        }
        .map { it }
        .replay(1)
        .autoConnect()

    /**
     * firstOrError fails the Completable if the API stream completes without emitting.
     */
    fun sendAnonymousLog(log: RemoteLogEvent): Completable {
        return api
            .firstOrError()
            .flatMapCompletable {
                it.sendAnonymousLog(log, apiConfig.encodedPath)
            }
    }

    fun sendLog(log: RemoteLogEvent): Completable {
        return api
            .firstOrError()
            .flatMapCompletable {
                it.sendLog(log, apiConfig.encodedPath)
            }
    }

    companion object
}
