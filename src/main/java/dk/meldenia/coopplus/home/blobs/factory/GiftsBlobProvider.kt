/*
 * Builds the small gifts blob from two independent pipelines that share this model's mutable
 * fields. One counts reward uses and vouchers; the other keeps the first ticket and voucher to
 * unwrap. Each emission updates its own fields and then calls refreshUnwrap, which reads the
 * latest values from both, so an unwrap prompt shows whenever an item exists and a count shows
 * otherwise. A tap either opens the unwrap screen for that item or reports the north state from
 * the counts. Every subscription delivers on the main thread and stops when the model goes
 * inactive.
 */
package dk.meldenia.coopplus.home.blobs.factory

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.gifts.data.CampaignRepository
import dk.meldenia.coopplus.gifts.data.GiftsPrimaryFeature
import dk.meldenia.coopplus.gifts.data.GiftsSecondaryFeature
import dk.meldenia.coopplus.gifts.data.reward.Ticket
import dk.meldenia.coopplus.gifts.data.voucher.Voucher as GiftVoucher
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType
import dk.meldenia.coopplus.home.HomeNavigator
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel
import dk.meldenia.coopplus.home.blobs.BlobType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

class GiftsBlobProvider(
    private val giftsManager: CampaignRepository,
    private val featureManager: FeatureToggles,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources,
    private val stringResources: StringResolver,
    private val homeFeatureCallbacks: HomeNavigator
) : BlobViewModel() {
    /**
     * loadTicketsAndVouchers writes hasUnwrapItems, reward and voucher; loadRewardsAndVouchers
     * writes the three counts. refreshUnwrap and the tap handlers read all of them.
     */
    private var hasUnwrapItems = false
    private var giftCount: Int = 0
    private var usagesRemaining: Int = 0
    private var voucherCount = 0
    private var reward: Ticket? = null
    private var voucher: GiftVoucher? = null

    private fun loadRewardsAndVouchers() {
        giftsManager.syncVoucherStatuses(refresh = false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = VoucherSyncErrorLogger)
            .disposeOnInactive()

        // With GiftsSecondaryFeature off, a single empty list is emitted, so combineLatest can
        // still emit and voucherCount becomes 0.
        val vouchers = when {
            featureManager.isEnabled(GiftsSecondaryFeature) -> giftsManager.vouchers
            else -> Observable.just(emptyList())
        }

        when {
            featureManager.isEnabled(GiftsPrimaryFeature) -> {
                giftsManager.syncRewards(refresh = false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = RewardSyncErrorLogger)
                    .disposeOnInactive()

                // combineLatest waits until both sources have emitted once, then re-emits on every
                // change. For example, rewards with 2 and 1 uses left plus 3 vouchers give
                // usagesRemaining 3, voucherCount 3 and giftCount 6.
                Observables.combineLatest(giftsManager.rewardList, vouchers)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (rewards, vouchers) ->
                        usagesRemaining = rewards.sumBy { reward -> reward.usagesRemaining }
                        voucherCount = vouchers.size
                        giftCount = usagesRemaining + voucherCount

                        refreshUnwrap()
                    }, VouchersAndRewardsErrorLogger)
                    .disposeOnInactive()
            }
            else -> {
                vouchers.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        voucherCount = it.size
                        // In this branch, giftCount equals the voucher count alone.
                        giftCount = voucherCount

                        refreshUnwrap()
                    }, VouchersAndRewardsLoadErrorLogger)
                    .disposeOnInactive()
            }
        }
    }

    private fun loadTicketsAndVouchers() {
        val vouchers = when {
            // Uses assignedVouchers, not the full voucher list used for counting.
            featureManager.isEnabled(GiftsSecondaryFeature) -> giftsManager.assignedVouchers
            else -> Observable.just(emptyList())
        }

        when {
            featureManager.isEnabled(GiftsPrimaryFeature) -> {
                giftsManager.syncOffers(refresh = false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = TicketSyncErrorLogger)
                    .disposeOnInactive()

                Observables.combineLatest(giftsManager.campaigns, vouchers)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (tickets, vouchers) ->
                        reward = tickets.getOrNull(0)
                        voucher = vouchers.getOrNull(0)
                        // Only the first ticket and the first voucher are kept; an empty list sets
                        // them back to null.
                        hasUnwrapItems = reward != null || voucher != null

                        refreshUnwrap()
                    }, VouchersAndTicketsErrorLogger)
                    .disposeOnInactive()
            }
            else -> {
                vouchers.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        voucher = it.getOrNull(0)
                        // reward is left untouched here, and hasUnwrapItems depends only on
                        // voucher.
                        hasUnwrapItems = voucher != null

                        refreshUnwrap()
                    }, VouchersAndTicketsLoadErrorLogger)
                    .disposeOnInactive()
            }
        }
    }

    /**
     * The voucher wins when both are set; with neither set, nothing is called.
     */
    private fun openUnwrap(transitionSettings: TransitionSettings) {
        when {
            voucher != null -> homeFeatureCallbacks.onGiftUnwrap(voucher!!.id.toString(), UnwrapType.VOUCHER, transitionSettings)
            reward != null -> homeFeatureCallbacks.onGiftUnwrap(reward!!.ticketId!!, UnwrapType.REWARD, transitionSettings)
        }
    }

    private fun showNoUnwrapState(transitionSettings: TransitionSettings) {
        // The condition reduces to usagesRemaining == 0 and voucherCount > 0. So 0 uses with 2
        // vouchers gives true, 0 with 0 gives false, and 3 uses with 1 voucher gives false.
        val showNorth = (usagesRemaining <= 0 || voucherCount != 0)
            && usagesRemaining == 0 && voucherCount > 0
        homeFeatureCallbacks.onShowNorthChanged(showNorth, transitionSettings)
    }

    private fun refreshUnwrap() {
        // The unwrap prompt takes precedence over the count. With no unwrap items and a giftCount
        // of 0, nothing is posted.
        when {
            hasUnwrapItems -> publishGiftBlob(
                " ",
                stringResources.getString(R.string.gifts_unwrap_blob_title),
                drawableResources.getDrawable(R.drawable.gfx_gift_band)
            )
            // For example, a giftCount of 4 gives the title "4" and the plural subtitle chosen for
            // a quantity of 4.
            giftCount > 0 -> publishGiftBlob(
                giftCount.toString(),
                stringResources
                    .getQuantityString(R.plurals.gift_blob_overview_title, giftCount.toLong())
            )
        }
    }

    private fun publishGiftBlob(
        primaryText: String?,
        subtitle: String?,
        image: Drawable? = null
    ) {
        postBlob(SystemBlob(
            size = Blob.Size.SMALL,
            type = BlobType.GIFTS,
            priority = 6,
            color = colorResources.getColor(R.color.coop_bluecheese),
            title = primaryText,
            subtitle = subtitle,
            backgroundImage = image
        ))
    }

    override fun onTransitionRequired(transitionSettings: TransitionSettings) {
        // The same flag that makes refreshUnwrap show the unwrap prompt decides the action here.
        if (hasUnwrapItems) {
            openUnwrap(transitionSettings)
        } else {
            showNoUnwrapState(transitionSettings)
        }
    }

    override fun activate() {
        super.activate()

        // Both loaders run on every activation; their subscriptions are disposed when the model
        // goes inactive.
        loadRewardsAndVouchers()
        loadTicketsAndVouchers()
    }
}
