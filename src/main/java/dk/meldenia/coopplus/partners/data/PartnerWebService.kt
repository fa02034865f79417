/*
 * Fetches a member's partner list over HTTP. The Retrofit PartnerApi is built from the "partner"
 * remote configuration, and the built instance is replayed to later callers. Because of this, each
 * getPartners call reuses it instead of fetching configuration again.
 */
package dk.meldenia.coopplus.partners.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class PartnerWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory
) {

    /**
     * Takes the first available API instance, and errors if the configuration stream completes
     * empty. It then calls the member endpoint and unwraps partnerList from the response.
     */
    fun getPartners(userId: Long): Single<List<Partner>> {
        return apiProvider
            .firstOrError()
            .flatMap { it.fetchPartners(userId) }
            .map { it.partnerList }
    }

    interface PartnerApi {
        @Headers("X-SecurityLevel: LOW")
        @GET("partners/member/{memberId}")
        fun fetchPartners(@Path("memberId") userId: Long): Single<PartnerList>
    }

    /**
     * replay(1).autoConnect() subscribes upstream when the first caller subscribes, then hands the
     * latest built API to every later subscriber.
     */
    private val apiProvider = remoteConfigRepository
        .fetchResponse("partner")
        .map { config ->
            authServiceApiBuilder.withConfig(config)
            // The value returned by withConfig is discarded; create is called on the same factory
            // right after it.
            authServiceApiBuilder.create(PartnerApi::class.java)
        }
        .map { it }
        .replay(1).autoConnect()
}
