/*
 * Stands in for the Retrofit GiftsApi when GiftsWebService enables mock data. The member rewards,
 * ticket offers and member tickets calls each read one fixed asset file and parse it with Gson
 * into a list. The reservation, trigger, campaign and selection calls pass straight through to the
 * wrapped API.
 */
package dk.meldenia.coopplus.gifts.data.reward

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.gifts.data.reward.GiftsWebService.GiftsApi
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

// Serves rewards and tickets from bundled mock files; all other calls go to the real API
internal class MockGiftsApi(
        private val api: GiftsApi,
        private val context: Context,
        private val gson: Gson
) : GiftsApi {

    /**
     * Single.just takes a ready value, so the asset is read and parsed when this method runs, not
     * on subscription. A missing file or bad JSON throws here, and GiftsWebService's flatMap turns
     * that into an error on its Single.
     */
    override fun getRewardsForMember(memberId: Long): Single<List<Reward>> = Single.just(
            gson.fromJson(AndroidUtils.readAssetFile(
                    context,
                    "mocking/rewards/member/single_reward.json"), RewardListType().type)
    )

    /**
     * memberId and ticketId are ignored, so every ticket yields the same offers.
     */
    override fun getRewardsForTicket(memberId: Long, ticketId: String): Single<List<Offer>> = Single.just(
            gson.fromJson(AndroidUtils.readAssetFile(
                    context,
                    "mocking/rewards/ticket/single_reward.json"),OfferListType().type))

    /**
     * Every member gets the same ticket list whatever the memberId.
     */
    override fun getTicketsForMember(memberId: Long): Single<List<Ticket>> = Single.just(
            gson.fromJson(AndroidUtils.readAssetFile(
                    context,"mocking/tickets/single_ticket.json"),TicketListType().type))

    /**
     * Delegates, so reservations are made on the real backend even in mock mode.
     */
    @Headers("X-SecurityLevel: LOW", "X-ActionName: createReservation")
    @POST("triggers/{triggerId}/reservations")
    override fun createReservation(@Path("triggerId") triggerId: Long): Single<ReservationResult> = api.createReservation(triggerId)

    @Headers("X-SecurityLevel: LOW", "X-ActionName: finishReservation")
    @POST("triggers/{triggerId}/tickets")
    override fun finishLossReservation(@Path("triggerId") triggerId: Long, @Body reservation: ReservationIdWrapper) = api.finishLossReservation(triggerId, reservation)

    @Headers("X-SecurityLevel: LOW", "X-ActionName: finishReservation")
    @POST("triggers/{triggerId}/tickets")
    override fun finishWinReservation(@Path("triggerId") triggerId: Long, @Body reservation: ReservationIdWrapper) = api.finishWinReservation(triggerId, reservation)

    @GET("gamecampaigns")
    @Headers("X-ActionName: getGameCampaigns")
    override fun getGameCampaigns(): Single<CampaignWrapper> = api.getGameCampaigns()

    @GET("triggers")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getTriggers")
    override fun getTriggers(): Single<List<TriggerInfo>> = api.getTriggers()

    @Headers("X-SecurityLevel: LOW", "X-ActionName: selectRewardForTicket")
    @POST("members/{memberId}/rewards")
    override fun selectRewardForTicket(@Path("memberId") memberId: Long, @Body ticket: RewardRequest) = api.selectRewardForTicket(memberId, ticket)

    /**
     * TypeToken subclasses keep the generic list type at runtime so Gson can build List<Reward>,
     * List<Offer> or List<Ticket> despite erasure.
     */
    class RewardListType : TypeToken<List<Reward>>()

    class OfferListType : TypeToken<List<Offer>>()

    class TicketListType : TypeToken<List<Ticket>>()
}
