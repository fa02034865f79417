/*
 * Serves gift rewards, tickets and the current web game campaign to callers, each through its own
 * CacheLoader that expires after cacheTtlMillis, tracked in the shared syncTimestampProvider.
 * Rewards and tickets are fetched for the signed-in user only while GiftsPrimaryFeature is
 * enabled; otherwise their loaders yield empty lists. Rewards are also written to RewardStore and
 * read back from it. Readers subscribe through the get methods, and the refresh methods trigger
 * loadData. Finishing a reservation clears the cached campaign first.
 */
package dk.meldenia.coopplus.gifts.data.reward

import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.cache.CacheLoader
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.database.ListSynchronizer
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.gifts.data.GiftsPrimaryFeature
import dk.meldenia.coopplus.offers.data.RewardStore
import dk.meldenia.coopplus.offers.data.model.MonetaryValue
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit

class GiftsRepository(
    private val giftsService: GiftsWebService,
    private val rewardsDao: RewardStore,
    private val featureManager: FeatureToggles,
    private val userRepository: UserSession,
    syncTimestampProvider: KeyValueStore
) {
    /**
     * Loaded rewards go to syncRewardCache and are read back through cachedRewards; the refresh
     * interval is the TTL plus 5 s, so 65 000 ms.
     */
    private val rewards: CacheLoader<List<Reward>> = CacheLoader.Builder<List<Reward>>("gift-rewards")
        .loader({ fetchRewards() })
        .cache({ syncRewardCache(it!!) }, ::cachedRewards)
        .expiry(cacheTtlMillis, syncTimestampProvider)
        .refreshInterval(cacheTtlMillis + 5000)
        .build()

    /**
     * Tickets have no persistent cache writer or reader, only the loader.
     */
    private val tickets: CacheLoader<List<Ticket>> = CacheLoader.Builder<List<Ticket>>("gift-tickets")
        .loader({ fetchTickets() })
        .expiry(cacheTtlMillis, syncTimestampProvider)
        .refreshInterval(cacheTtlMillis + 5000)
        .build()

    /**
     * Unlike rewards and tickets, campaigns set no refresh interval; releaseReservation and
     * claimReward reset the value to empty.
     */
    private val campaigns: CacheLoader<Optional<WebGameCampaign>> = CacheLoader.Builder<Optional<WebGameCampaign>>("gift-campaigns")
        .loader({ fetchCampaigns() })
        .expiry(cacheTtlMillis, syncTimestampProvider)
        .build()

    private fun cachedRewards() = rewardsDao.loadAll()

    /**
     * Returns early for an empty list, so the DAO is never called with no ids.
     */
    private fun deleteRewardsById(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        rewardsDao.deleteByIds(ids)
    }

    /**
     * Drops rewards with usagesRemaining of 0 or less and gives an activity with no price a zero
     * MonetaryValue; e.g. price null becomes value 0.0 with text "DIN PRIS", while a reward
     * without activityInfo passes through unchanged.
     */
    private fun fetchRewards(): Single<List<Reward>> = when (featureManager.isEnabled(GiftsPrimaryFeature)) {
        true -> giftsService.getRewardsForMember(userRepository.userId)
            .map { rewards ->
                rewards.asSequence()
                    .filter { reward -> reward.usagesRemaining > 0 }
                    .map { reward ->
                        reward.activityInfo?.takeIf { it.price == null }
                            ?.let { reward.copy(activityInfo = it.copy(price = MonetaryValue(value = 0.0, text = "DIN PRIS"))) }
                            ?: reward
                    }
                    .toList()
            }
        else -> Single.just(emptyList())
    }

    /**
     * Both requests must succeed; the campaign list and triggers are combined by currentCampaign,
     * which yields the lowest-priority campaign whose trigger is available, or empty.
     */
    private fun fetchCampaigns() =
        Singles.zip(giftsService.getGameCampaigns(),
            giftsService.getTriggers()) { campaign, triggers ->
            campaign.currentCampaign(triggers)
        }


    private fun fetchTickets(): Single<List<Ticket>> = when (featureManager.isEnabled(GiftsPrimaryFeature)) {
        true -> giftsService.getTicketsForMember(userRepository.userId)
        else -> Single.just(emptyList())
    }

    /**
     * Runs ListSynchronizer over the remote list with the DAO's loadAll and replace, and returns
     * its Boolean result to the cache.
     */
    private fun syncRewardCache(remoteData: List<Reward>): Boolean {
        return run {
            val diffResult = ListSynchronizer.Builder(
                items = remoteData,
                tag = Reward::class.java.simpleName
            )
                .withLoader(rewardsDao::loadAll)
                .withReplacer(rewardsDao::replace)
                .build()
            if (diffResult) {
                deleteRewardsById(remoteData.map { it.id })
            }
            diffResult
        }
    }

    fun getCampaigns(): Observable<Optional<WebGameCampaign>> {
        return campaigns.values()
    }

    fun getReservation(ticketId: Long): Single<Reservation> {
     return giftsService.createReservation(ticketId)
    }

    /**
     * The DAO lookup runs on subscription; an unknown id gives an empty Optional.
     */
    fun getRewardById(id: String) : Single<Optional<Reward>> {
        return Single.fromCallable {
            Optional.ofNullable(rewardsDao.findReward(id))
        }
    }

    /**
     * The campaign is emptied as soon as this is called, before the returned Completable is
     * subscribed.
     */
    fun releaseReservation(ticketId: Long, reservation: ReservationIdWrapper): Completable {
        campaigns.value = Optional.empty()
        return giftsService.finishLossReservation(ticketId, reservation)
    }

    /**
     * Same campaign reset as releaseReservation, then the win is finished and its String result
     * returned.
     */
    fun claimReward(ticketId: Long, reservation: ReservationIdWrapper): Single<String> {
        campaigns.value = Optional.empty()
        return giftsService.finishWinReservation(ticketId, reservation)
    }

    fun getTicketOffers(ticketId: String): Single<List<Offer>> =
        giftsService.getRewardsForTicket(ticketId, userRepository.userId)

    /**
     * On a loader error one empty list is emitted and the stream completes.
     */
    fun getRewards() = rewards.values()
        .onErrorReturn { listOf() }

    fun redeemTicket(ticket: RewardRequest): Completable =
        giftsService.selectRewardForTicket(ticket, userRepository.userId)

    fun refreshCampaigns(force: Boolean, attachToCurrent: Boolean): Completable =
        campaigns.loadData(force, attachToCurrent)

    /**
     * With the feature off this completes at once without loading; attachToCurrent defaults to
     * false here only.
     */
    fun refreshRewards(force: Boolean, attachToCurrent: Boolean = false) = when (featureManager.isEnabled(GiftsPrimaryFeature)) {
        true -> rewards.loadData(force, attachToCurrent)
        else -> Completable.complete()
    }

    fun refreshTickets(force: Boolean, attachToCurrent: Boolean) =
        tickets.loadData(force, attachToCurrent)

    fun getTickets(): Observable<List<Ticket>> {
        return tickets.values()
            .onErrorReturn { listOf() }
    }

    companion object {
        /**
         * One minute, which is 60 000 ms.
         */
        private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(1)
    }
}
