/*
 * Fetches the app ids from the remote keys endpoint. The Retrofit api is built from the "uuid"
 * remote config and cached by a replayed stream, so each call uses the most recently built api.
 */
package dk.meldenia.coopplus.core.uuid

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class UUIDWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory
) {

    // Rebuilt whenever the "uuid" config changes; the latest api is shared with later subscribers
    private val apiProvider = remoteConfigRepository
        .fetchResponse("uuid")
        .map {
            // The builder must be configured first, because create2 builds the api from whatever
            // config it holds at that point.
            authServiceApiBuilder.withConfig(it)
            authServiceApiBuilder.create2(UUIDApi::class.java)
        }
        .map { it }
        .replay(1)
        .autoConnect()

    /**
     * Takes the current api once and sends the application names as one comma-joined query, e.g.
     * ["app_split", "aem_id"] becomes "app_split,aem_id". The single fails if the config stream
     * ends before emitting.
     */
    fun fetchKeys(applications: List<String>): Single<Map<String, String>> {
        return apiProvider
            .firstOrError()
            .flatMap { api ->
                api.fetchApplicationKeys(applications.joinToString(","))
            }
            .map { it.keys }
    }

    interface UUIDApi {

        /**
         * Marks this request with a low security level for the authorized api factory.
         */
        @Headers("X-SecurityLevel: LOW")
        @GET("user/keys")
        fun fetchApplicationKeys(@Query("applications") applications: String): Single<UIDKeysWrapper>

    }
}
