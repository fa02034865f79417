/*
 * Builds two Retrofit clients, member and marketing, each with coded error detection and a
 * remote-log interceptor. Each client is created from the remote config response fetched for its
 * service name. Both client streams replay their last value, so the config is fetched on the first
 * subscription and the same client is reused afterwards. getTransactions and getCampaignInfo take
 * that cached client and chain their HTTP call onto it.
 */
package dk.meldenia.coopplus.stamps.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Single
import javax.inject.Provider
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class StampsWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * apply configures a fresh factory, and let turns the "member" config response into a
     * MemberApi. replay(1).autoConnect() subscribes upstream on the first subscriber only and
     * replays the built client to later ones.
     */
    private val memberApi = authServiceApiBuilder.get().apply {
        withErrorDetector(CodedApiErrorHandler())
        withInterceptor(remoteLogInterceptorBuilder.buildFor("member"))
    }.let { apiFactory ->
        remoteConfigRepository.fetchResponse("member")
            .map {config ->
                apiFactory.withConfig(config)
                val memberApi = apiFactory.create(
                    MemberApi::class.java)
                memberApi
            }
            .map { it }
            .replay(1).autoConnect()
    }

    private val marketingApi = authServiceApiBuilder.get().apply {
        withErrorDetector(CodedApiErrorHandler())
        withInterceptor(remoteLogInterceptorBuilder.buildFor("marketing"))
    }.let { apiFactory ->
        remoteConfigRepository.fetchResponse("marketing")
            .map { config ->
                apiFactory.withConfig(config)
                apiFactory.create(MarketingApi::class.java)
            }
            .map { it }
            .replay(1).autoConnect()
    }

    /**
     * firstOrError takes the cached client (it errors if the stream completes empty), then flatMap
     * makes the request; memberId 42 requests the relative path 42/stamps/transactions.
     */
    fun getTransactions(memberId: Long): Single<List<StampsTransaction>> {
        return memberApi.firstOrError().flatMap {
            it.fetchStampsTransaction(memberId)
        }
    }

    /**
     * The campaign comes back wrapped in Optional and is passed through unchanged.
     */
    fun getCampaignInfo(): Single<Optional<StampsCampaignInfo>> {
        return marketingApi.firstOrError().flatMap {
            it.getStampsCampaignInfo()
        }
    }

    interface MarketingApi {

        @GET("stamps-campaigns/active")
        @Headers("X-ActionName: getActiveStampsCampaign")
        fun getStampsCampaignInfo(): Single<Optional<StampsCampaignInfo>>
    }

    interface MemberApi {

        @GET("{memberId}/stamps/transactions")
        @Headers("X-SecurityLevel: LOW",
            "X-ActionName: getTransactions")
        fun fetchStampsTransaction(@Path(value = "memberId") memberId: Long): Single<List<StampsTransaction>>
    }
}
