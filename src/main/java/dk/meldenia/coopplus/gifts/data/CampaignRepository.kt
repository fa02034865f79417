package dk.meldenia.coopplus.gifts.data

import com.squareup.picasso.Picasso
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.ReservationNotFoundException
import dk.meldenia.coopplus.gifts.data.reward.GiftsRepository
import dk.meldenia.coopplus.gifts.data.reward.ReservationIdWrapper
import dk.meldenia.coopplus.gifts.data.reward.ReservationResult
import dk.meldenia.coopplus.gifts.data.reward.RewardRequest
import dk.meldenia.coopplus.gifts.data.reward.Ticket
import dk.meldenia.coopplus.gifts.data.reward.WebGameCampaign
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherRepository
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import dk.meldenia.coopplus.gifts.toShoppingListItem
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.Reward
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Combines campaign, reward and voucher data for gifts
 */
class CampaignRepository(
        private val giftsRepository: GiftsRepository,
        private val voucherRepository: VoucherRepository,
        private val shoppingListRepository: ShoppingListRepository,
        private val drawableResources: DrawableResources
) {

    /**
     * Both subjects start as absent, so the getters below return null instead of having no value
     * before the first emission.
     */
    private val campaignSubject: BehaviorSubject<Optional<WebGameCampaign>> = BehaviorSubject.createDefault(Optional.absent())
    private val rewardSubject: BehaviorSubject<Optional<ReservationResult>> = BehaviorSubject.createDefault(Optional.absent())

    /**
     * Gets currently active campaign information
     */
    private val currentCampaign: WebGameCampaign?
        get() = campaignSubject.value?.orNull()

    /**
     * Gets currently available reward on the campaign
     */
    private val currentReward: ReservationResult?
        get() = rewardSubject.value?.orNull()

    /**
     * Get currently selected campaign id
     */
    private val currentCampaignId: Long
        get() = currentCampaign?.triggerId ?: -1

    /**
     * Mirrors every campaign emission into campaignSubject so currentCampaign can be read
     * synchronously.
     */
    init {
        // Subscribe to updates
        giftsRepository.getCampaigns().doOnNext { campaignResponse -> campaignSubject.onNext(campaignResponse) }.subscribe()
    }

    /**
     * Refresh offers, rewards and campaigns
     */
    private fun syncAll(): Completable {
        // All three refreshes run to the end even if one fails, and any errors are reported only
        // after all have finished.
        return Completable.mergeArrayDelayError(
                this.syncOffers(refresh = true, force = true),
                this.syncRewards(refresh = true, force = true),
                this.syncCampaigns(refresh = true, force = true)
        )
    }

    /**
     * Refresh campaign info
     *
     * @param[refresh] whether data should be refreshed
     */
    fun syncCampaigns(refresh: Boolean, force: Boolean = false) = when {
        // Until a campaign has been loaded, a refresh is always requested, whatever the caller
        // passed.
        currentCampaign == null -> giftsRepository.refreshCampaigns(force = true, attachToCurrent = force)
        else -> giftsRepository.refreshCampaigns(force = refresh, attachToCurrent = force)
    }

    /**
     * Refresh rewards
     *
     * @param[refresh] whether data should be refreshed
     */
    fun syncRewards(refresh: Boolean, force: Boolean = false) = giftsRepository.refreshRewards(force = refresh, attachToCurrent = force)

    /**
     * Refresh offers
     *
     * @param[refresh] whether data should be refreshed
     */
    fun syncOffers(refresh: Boolean, force: Boolean = false): Completable = giftsRepository.refreshTickets(force = refresh, attachToCurrent = force)

    /**
     * Refresh voucher status
     *
     * @param[refresh] whether voucher data should be refreshed
     */
    fun syncVoucherStatuses(refresh: Boolean, force: Boolean = false): Completable = voucherRepository.refreshVouchers(force = refresh, attachToCurrent = force)

    /**
     * Loads voucher images
     *
     * @return a new list of vouchers with image data fetched from the network
     */
    private fun applyVoucherImages(list: List<Voucher>): List<Voucher> {
        Timber.d("Fetching voucher images %s", list.map { it.giftImageUrl })
        // Picasso's get() downloads synchronously, so this must run off the main thread; see the
        // io scheduler on vouchers.
        return list.map { voucher ->
            val bmp = voucher.giftImageUrl?.let {
                // A null or blank URL, a failed download or a missing bitmap all end in the
                // placeholder drawable.
                if (it.isNotBlank()) {
                    try {
                        Picasso.get().load(it).get()?.let(drawableResources::toBitmapDrawable)
                    } catch (ex: Exception) {
                        drawableResources.getDrawable(R.drawable.ic_voucher_placeholder)
                    }
                } else null
            } ?: drawableResources.getDrawable(R.drawable.ic_voucher_placeholder)

            // Returns a copy with the image set; the vouchers in the input list are left as they
            // were.
            voucher.copy(giftImage = bmp)
        }
    }

    /**
     * Get campaign list
     *
     * @return reactive list of available campaigns
     */
    val campaigns: Observable<List<Ticket>> get() = giftsRepository.getTickets()

    /**
     * Get vouchers
     *
     * @return reactive list of available vouchers
     */
    val vouchers get() = voucherRepository.observeVouchers().map(::applyVoucherImages).subscribeOn(Schedulers.io())

    /**
     * Fetch reward list
     *
     * @return reactive list of active rewards
     */
    val rewardList: Observable<List<Reward>> get() = giftsRepository.getRewards()

    /**
     * Get currently active campaign information
     *
     * @return reactive response to observe campaign state
     */
    val campaignUpdates: Observable<Optional<WebGameCampaign>> get() = campaignSubject.distinctUntilChanged()

    /**
     * Get a list that contains only assigned vouchers
     *
     * @return reactive list of vouchers that are currently assigned to the user
     */
    val assignedVouchers: Observable<List<Voucher>> get() = vouchers.map { list -> list.filter { it.status == VoucherStatus.ASSIGNED } }

    /**
     * Get first activated voucher
     *
     * @return reactive optional of the first activated voucher
     */
    val activeVoucher: Single<Optional<Voucher>> get() = vouchers.firstOrError().map { list -> Optional.fromNullable(list.firstOrNull { it.activated }) }

    /**
     * Remove selected voucher
     *
     * @param[voucherId] voucher to be removed
     * @return reactive completion event
     */
    fun removeVoucher(voucherId: Long): Completable = voucherRepository.redeemVoucher(voucherId)

    /**
     * Create a reservation for a reward
     */
    fun createReservation(rewardId: Long): Single<ReservationResult> = giftsRepository.getReservation(rewardId)
            .doOnSuccess { rewardSubject.onNext(Optional.of(it)) }
            .subscribeOn(Schedulers.io())

    /**
     * Cancel selected voucher
     *
     * @param[voucherId] voucher id selected for cancellation
     */
    fun clearVoucher(voucherId: Long) = voucherRepository.cancelVoucher(voucherId)

    /**
     * Get reward list
     *
     * @param[ticketId] ticket id to fetch
     * @return reactive list of available rewards
     */
    fun getRewards(ticketId: String): Single<List<Offer>> = giftsRepository.getTicketOffers(ticketId).subscribeOn(Schedulers.io())

    /**
     * Get reward by id
     *
     * @param[rewardId] reward id to fetch
     * @return reactive observable response for <tt>rewardId</tt>
     */
    fun getRewardById(rewardId: String): Observable<Reward> = rewardList.map { rewards -> rewards.find { it.id == rewardId } ?: throw DataNotFoundException(rewardId) }.distinctUntilChanged()

    /**
     * Close reservation for a ticket
     *
     * @return reactive completion event
     */
    fun finishReservation(): Completable {

        // Both a stored reservation from createReservation and a loaded campaign are required; if
        // either is missing, the error is emitted instead of thrown.
        return when (val reward = currentReward) {
            null -> Completable.error(ReservationNotFoundException)
            else -> when (currentCampaign) {
                null -> Completable.error(ReservationNotFoundException)
                else -> doFinishReservation(currentCampaignId, reward)
            }
        }
    }

    /**
     * Close reservation for a ticket
     *
     * @return reactive result
     */
    fun finishReservationWithResult(): Single<String> {

        // Same preconditions as finishReservation, but the reward is claimed and its result string
        // is returned.
        return when (val reward = currentReward) {
            null -> Single.error(ReservationNotFoundException)
            else -> when (currentCampaign) {
                null -> Single.error(ReservationNotFoundException)
                else -> doFinishReservationWithResult(currentCampaignId, reward)
            }
        }
    }

    /**
     * Check if a reservation for a reward is active
     *
     * @return true if the current reservation is a win
     */
    fun isRewardActive(): Boolean = currentReward?.isWin == true

    /**
     * Cancel assignment of selected voucher
     *
     * @param[voucherId] voucher to be released
     * @return reactive completion event
     */
    fun cancelVoucherAssignment(voucherId: Long) = voucherRepository.releaseVoucher(voucherId)

    /**
     * Close reservation for a campaign
     *
     * @param[campaignId] id associated with a campaign
     * @param[result] result response for
     * @return reactive completion event
     */
    private fun doFinishReservation(campaignId: Long, result: ReservationResult): Completable {
        // The stored reservation is cleared only when the release completes, so after an error
        // finishReservation can be called again with it.
        val req = ReservationIdWrapper(result.reservationId)

        return giftsRepository.releaseReservation(campaignId, req)
                .doOnComplete { rewardSubject.onNext(Optional.absent()) }
                .doFinally { syncCampaigns(refresh = true).subscribe({}, { Timber.w(it) }) }
                .subscribeOn(Schedulers.io());
    }

    /**
     * Close reservation for a campaign
     * @param[campaignId] id associated with a campaign
     * @param[result] result response for
     */
    private fun doFinishReservationWithResult(campaignId: Long, result: ReservationResult): Single<String> {
        val req = ReservationIdWrapper(result.reservationId)

        // As with the release, the stored reservation stays in place if the claim fails.
        return giftsRepository.claimReward(campaignId, req)
                .doOnSuccess { rewardSubject.onNext(Optional.absent()) }
                .doFinally { syncCampaigns(refresh = true).subscribe({}, { Timber.w(it) }) }
                .subscribeOn(Schedulers.io());
    }

    /**
     * Select a reward from selected ticket.
     *
     * @param[ticketId] ticket id to pick from
     * @param[activityId] activity id to be selected
     *
     * @return reactive completion event
     */
    fun selectReward(ticketId: String, activityId: String): Completable {

        // Set whenever a syncAll completes, on either path below. On failure at most one syncAll
        // runs, and on success exactly one.
        val errored = AtomicBoolean(false)

        // Marking the favorite runs only after the ticket is redeemed; a failure in either step
        // goes to onErrorResumeNext.
        return giftsRepository.redeemTicket(RewardRequest(ticketId = ticketId, activityId = activityId))
                .andThen(markRewardFavorite(activityId))
                .onErrorResumeNext { throwable ->
                    syncAll().doOnComplete {
                        // The redeem error is passed on after this sync, so the caller sees it.
                        errored.set(true)
                    }.andThen(Completable.error(throwable))
                }.andThen(Completable.defer {
                    if (errored.get()) {
                        Completable.complete()
                    } else {
                        syncAll().doOnComplete {
                            errored.set(true)
                        }
                    }
                }).doFinally {
                    // Reached only when no syncAll completed, for example when it failed or the
                    // chain was disposed.
                    if (!errored.get()) {
                        syncOffers(refresh = true, force = true).subscribe({}, { Timber.w(it) })
                        syncRewards(refresh = true, force = true).subscribe({}, { Timber.w(it) })
                        syncCampaigns(refresh = true, force = true).subscribe({}, { Timber.w(it) })
                    }
                }.subscribeOn(Schedulers.io())
    }

    /**
     * Marks reward as favorite
     *
     * @param[activityId] activity to be added to shopping list
     * @return a Rx operator to run the update
     */
    private fun markRewardFavorite(activityId: String): Completable = giftsRepository.getRewardById(activityId).flatMapCompletable { rewardOptional ->
        val activity = rewardOptional.orNull()?.activityInfo
        // A missing reward or activity is logged and treated as success, so it never fails the
        // selection.
        if (activity != null) {
            shoppingListRepository.addItemOrIncrement(activity.toShoppingListItem()).toCompletable()
        } else {
            Timber.w("Unable to mark %s item as favorite to cache:", activityId)
            Completable.complete()
        }
    }
}
