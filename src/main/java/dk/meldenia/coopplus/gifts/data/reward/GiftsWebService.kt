/*
 * Provides the gifts endpoints (triggers, reservations, tickets, rewards and game campaigns) as Rx
 * sources built on a Retrofit API that is created from remote config. The constructor gives the
 * shared AuthorizedApiFactory an error handler and a logging interceptor. It then maps the "gifts"
 * config stream into a GiftsApi, caches the latest one and, when the mock feature is on, wraps it
 * in MockGiftsApi. Each public method takes the current API with firstOrError and flat-maps it
 * into one call through a small Function class. No request is sent until the returned Single or
 * Completable is subscribed.
 */
package dk.meldenia.coopplus.gifts.data.reward

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.MockDataFeature
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class GiftsWebService(
      remoteConfigRepository: ResponseSource,
      authServiceApiBuilder: AuthorizedApiFactory,
      remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
      context: Context,
      featureManager: FeatureToggles,
      gson: Gson

) {

    /**
     * Built on replay(1).autoConnect(), so the config fetch starts on the first subscription and
     * later subscribers get the most recent API without fetching again.
     */
    private val apiProvider: Observable<GiftsApi>

    /**
     * Retrofit contract; every call sends X-SecurityLevel and X-ActionName headers except
     * getGameCampaigns, which sends only X-ActionName.
     */
    interface GiftsApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getTriggers")
        @GET("triggers")
        fun getTriggers(): Single<List<TriggerInfo>>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: createReservation")
        @POST("triggers/{triggerId}/reservations")
        fun createReservation(@Path("triggerId") triggerId: Long): Single<ReservationResult>

        // Both finish calls post to the same tickets endpoint with the same action header. The win
        // variant parses a ticket id wrapper from the response, while the loss variant only waits
        // for completion.
        @POST("triggers/{triggerId}/tickets")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: finishReservation")
        fun finishWinReservation(@Path("triggerId") triggerId: Long, @Body reservation: ReservationIdWrapper): Single<TicketIdWrapper>

        @POST("triggers/{triggerId}/tickets")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: finishReservation")
        fun finishLossReservation(@Path("triggerId") triggerId: Long, @Body reservation: ReservationIdWrapper): Completable

        @GET("members/{memberId}/tickets")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getTickets")
        fun getTicketsForMember(@Path("memberId") memberId: Long): Single<List<Ticket>>

        @GET("members/{memberId}/tickets/{ticketId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getRewardsForTicket")
        fun getRewardsForTicket(@Path("memberId") memberId: Long, @Path("ticketId") ticketId: String): Single<List<Offer>>

        @GET("members/{memberId}/rewards")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getRewards")
        fun getRewardsForMember(@Path("memberId") memberId: Long): Single<List<Reward>>

        @POST("members/{memberId}/rewards")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: selectRewardForTicket")
        fun selectRewardForTicket(@Path("memberId") memberId: Long, @Body ticket: RewardRequest): Completable

        @GET("gamecampaigns")
        @Headers("X-ActionName: getGameCampaigns")
        fun getGameCampaigns(): Single<CampaignWrapper>
    }

    init {

        // These are set on the injected factory before the config stream exists, so they are
        // already in place when ConfigApiMapper later calls create2 on that same factory.
        authServiceApiBuilder.withErrorHandler(CodedApiErrorHandler(CppApiError.FACTORY))
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("gifts"))

        // Builds the API from the latest config and shares it with every subscriber
        val configs = remoteConfigRepository
                .fetchResponse("gifts")
                .map(ConfigApiMapper(authServiceApiBuilder))
                .map(ConfigIdentityMapper<GiftsApi>())
                .replay(1)
                .autoConnect()

        // The feature mapper sits after the replay, so the mock toggle is read again on every
        // subscription and a new MockGiftsApi is built each time it is on. The real API is built
        // only once per config emission.
        apiProvider = configs.map(FeatureApiMapper(featureManager, context, gson))

    }

    /**
     * firstOrError takes the current API and ends that subscription; if the config stream
     * completes without emitting, the call fails with NoSuchElementException.
     */
    fun getTriggers() = apiProvider.firstOrError().flatMap(TriggersMapper())

    fun createReservation(triggerId: Long) = apiProvider.firstOrError().flatMap(CreateReservationMapper(triggerId))

    fun finishLossReservation(triggerId: Long, reservation: ReservationIdWrapper) = apiProvider.firstOrError().flatMapCompletable(FinishLossReservationMapper(triggerId, reservation))

    /**
     * The TicketIdWrapper is reduced to its ticket id string by the shared TicketIdExtractor.
     */
    fun finishWinReservation(triggerId: Long, reservation: ReservationIdWrapper) = apiProvider.firstOrError().flatMap(FinishWinReservationMapper(triggerId, reservation)).map(TicketIdExtractor.instance)

    fun getTicketsForMember(memberId: Long) = apiProvider.firstOrError().flatMap(TicketsForMemberMapper(memberId))

    /**
     * Takes ticketId before memberId, the reverse of the parameter order used by the mapper and
     * the API.
     */
    fun getRewardsForTicket(ticketId: String, memberId: Long) = apiProvider.firstOrError().flatMap(RewardsForTicketMapper(memberId, ticketId))

    fun getRewardsForMember(memberId: Long) = apiProvider.firstOrError().flatMap(RewardsForMemberMapper(memberId))

    fun selectRewardForTicket(ticket: RewardRequest, memberId: Long) = apiProvider.firstOrError().flatMapCompletable(SelectRewardForTicketMapper(memberId, ticket))

    fun getGameCampaigns() = apiProvider.firstOrError().flatMap(GameCampaignsMapper())

    /**
     * Each mapper class like this one captures a call's arguments and invokes one GiftsApi method
     * on whichever API the provider emits.
     */
    private class CreateReservationMapper(private val triggerId: Long) : Function<GiftsApi, SingleSource<out ReservationResult>> {
        override fun apply(api: GiftsApi): SingleSource<out ReservationResult> {
            return api.createReservation(triggerId)
        }
    }

    /**
     * Stateless, so one instance is shared. A response with no ticket id makes !! throw inside
     * map, and that reaches the subscriber as an error.
     */
    private class TicketIdExtractor private constructor() : Function<TicketIdWrapper, String> {
        override fun apply(it: TicketIdWrapper): String {
            return it.ticketId!!
        }

        companion object {
            val instance = TicketIdExtractor()
        }
    }

    private class TicketsForMemberMapper(private val memberId: Long) : Function<GiftsApi, SingleSource<out List<Ticket>>> {
        override fun apply(api: GiftsApi): SingleSource<out List<Ticket>> {
            return api.getTicketsForMember(memberId)
        }
    }

    private class FinishWinReservationMapper(private val triggerId: Long, private val reservation: ReservationIdWrapper) : Function<GiftsApi, SingleSource<out TicketIdWrapper>> {
        override fun apply(api: GiftsApi): SingleSource<out TicketIdWrapper> {
            return api.finishWinReservation(triggerId, reservation)
        }
    }

    private class TriggersMapper : Function<GiftsApi, SingleSource<out List<TriggerInfo>>> {
        override fun apply(api: GiftsApi): SingleSource<out List<TriggerInfo>> {
            return api.getTriggers()
        }
    }

    private class ConfigApiMapper(private val builder: AuthorizedApiFactory) : Function<WebServiceConfig, GiftsApi> {

        override fun apply(config: WebServiceConfig): GiftsApi {
            // withConfig runs before create2 on the same shared factory, so each config emission
            // produces its own GiftsApi with that config applied.
            builder.withConfig(config)
            return builder.create2(GiftsApi::class.java)
        }

    }

    private class ConfigIdentityMapper<T : Any> : Function<T, T> {
        override fun apply(v: T): T {
            return v
        }
    }

    private class FinishLossReservationMapper(private val triggerId: Long, private val reservation: ReservationIdWrapper) : Function<GiftsApi, CompletableSource> {
        override fun apply(api: GiftsApi): CompletableSource {
            return api.finishLossReservation(triggerId, reservation)
        }
    }

    // Swaps in the asset-backed mock API when the mock feature is enabled
    private class FeatureApiMapper(private val featureManager: FeatureToggles, private val context: Context, private val gson: Gson) : Function<GiftsApi, GiftsApi> {
        override fun apply(api: GiftsApi): GiftsApi {
            // The real API is wrapped by the mock so that endpoints without mock data still reach
            // the network.
            return if (featureManager.isEnabled(MockDataFeature)) MockGiftsApi(api, context, gson) else api
        }
    }

    private class GameCampaignsMapper : Function<GiftsApi, SingleSource<out CampaignWrapper>> {
        override fun apply(api: GiftsApi): SingleSource<out CampaignWrapper> {
            return api.getGameCampaigns()
        }
    }

    private class RewardsForMemberMapper(private val memberId: Long) : Function<GiftsApi, SingleSource<out List<Reward>>> {
        override fun apply(api: GiftsApi): SingleSource<out List<Reward>> {
            return api.getRewardsForMember(memberId)
        }
    }

    private class RewardsForTicketMapper(private val memberId: Long, private val ticketId: String) : Function<GiftsApi, SingleSource<out List<Offer>>> {
        override fun apply(api: GiftsApi): SingleSource<out List<Offer>> {
            return api.getRewardsForTicket(memberId, ticketId)
        }
    }

    private class SelectRewardForTicketMapper(private val memberId: Long, private val ticket: RewardRequest) : Function<GiftsApi, CompletableSource> {
        override fun apply(api: GiftsApi): CompletableSource {
            return api.selectRewardForTicket(memberId, ticket)
        }
    }

}
