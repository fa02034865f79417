/*
 * Builds the grid of activated offers as one flat list. It holds a personal section, left out for
 * the FREEMIUM role, and a campaign section, each with a header and padded with placeholders.
 * Activation starts the campaign and personal syncs together. It also subscribes to campaign
 * offers combined with store offers, and rebuilds the list on every emission. When items are
 * already shown and a section's offer count grows, the new list is revealed through a timed
 * collapse and expand of activatedView; otherwise listItems is replaced at once. spanSizeLookup
 * reads the same listItems, so the grid layout always follows the current list.
 */
package dk.meldenia.coopplus.offers.activated

import androidx.recyclerview.widget.GridLayoutManager
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper
import dk.meldenia.coopplus.ui.bottomsheet.BottomSheetController
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ActivatedOffersViewModel(
    private val getCampaignUseCase: EpaperOffersStreamUseCase,
    private val getCampaignActivatedOffersUseCase: OfferItemMatcher,
    private val syncCampaignUseCase: LoadOffersUseCase,
    private val syncCampaignOffersUseCase: RefreshOffersUseCase,
    private val getPersonalActivatedOffersUseCase: StoreOffersZipper,
    private val syncPersonalOffersUseCase: PersonalOffersRefresh,
    private val getPersonalActivatedOffersMaxCountUseCase: OffersCount,
    private val offersRepository: OffersRepository,
    private val stringResources: StringResolver,
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val userRepository: UserSession
) : BaseViewModel<OverlayCommands>() {

    /**
     * Setting this notifies the binding, and the previous value is the baseline
     * isOfferCountIncreased compares against.
     */
    var listItems: List<DiffableItem> by createBindableField(emptyList(), BR.listItems)
        private set

    /**
     * Each sync flag is set when its sync subscribes and cleared only on error; the use cases
     * receive its negation, so after a subscription that did not fail, later activations pass
     * false.
     */
    private var campaignSyncing = false
    private var personalSyncing = false
    /**
     * Every use goes through a safe call, so the reveal animation steps do nothing until the view
     * assigns this.
     */
    var activatedView: BottomSheetController? = null

    // Headers span the full row of five columns, every other item takes one column
    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Header positions are recomputed from listItems on every call; with headers at 0 and 4,
        // only those two positions return 5.
        override fun getSpanSize(position: Int): Int {
            val headerIndexes = listItems.withIndex()
                .filter { it.value is HeaderItem }
                .map { it.index }

            return if (headerIndexes.contains(position)) {
                5
            } else {
                1
            }
        }
    }

    /**
     * mergeArrayDelayError lets both syncs finish even if one fails, then reports a single error,
     * which only leads to a dialog when nothing is shown yet.
     */
    override fun activate() {
        super.activate()
        (
            Completable.mergeArrayDelayError(
                syncCampaignOffers(),
                syncPersonalOffers()
            ).subscribeBy(onError = { showErrorIfEmpty() })
        ).disposeOnInactive()

        // The combined offer stream shares the inactive lifecycle with the syncs, so both stop
        // together.
        subscribeToOffers().disposeOnInactive()
    }

    fun onViewStopped() {
        // This toggles rather than collapses, so the result depends on the sheet's state at stop
        // time.
        activatedView?.toggleExpanded()
    }

    /**
     * Collapses the sheet on the main thread, waits 1000 ms, swaps in the new list, waits 1800 ms
     * more, then expands and sets offer marketing; about 2.8 s in all, disposed only on destroy.
     */
    private fun showItemsWithDelay(newListItems: List<DiffableItem>) {
        val delayedShow = Completable.fromAction { activatedView?.collapseIfExpanded() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnComplete { listItems = newListItems }
            .delay(1800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                activatedView?.expandIfCollapsed()
                offersRepository.setOfferMarketing(true)
            }

        delayedShow.disposeOnDestroy()
    }

    /**
     * combineLatest emits only after both sources have emitted once; buildItems runs before
     * observeOn, so on the upstream thread.
     */
    private fun subscribeToOffers() =
        Observables.combineLatest(
            observeActivatedOffers(),
            getPersonalActivatedOffersUseCase.observeStoreOffers()
        )
            .map { (campaignOffers, personalOffers) -> buildItems(campaignOffers, personalOffers) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val hasNoCampaignOffers = countOffersOfType(it, OfferItemType.CAMPAIGN) == 0
                val hasNoPersonalOffers = countOffersOfType(it, OfferItemType.PERSONAL) == 0

                // Offer marketing is turned off only when both sections are empty.
                if (hasNoCampaignOffers && hasNoPersonalOffers) {
                    offersRepository.setOfferMarketing(false)
                }

                // The first non-empty emission onto an empty list is set directly; later, campaign
                // offers growing from 2 to 3 with no activated offers in the repository trigger
                // the delayed reveal.
                if (listItems.isNotEmpty() &&
                    !offersRepository.hasActivatedOffers() &&
                    (isOfferCountIncreased(it, OfferItemType.CAMPAIGN) ||
                        isOfferCountIncreased(it, OfferItemType.PERSONAL))
                ) {
                    showItemsWithDelay(it)
                } else {
                    listItems = it
                }
            }, ActivatedOffersErrorLogger)

    private fun buildItems(campaignOffers: List<ActivatedOfferWrapper>, personalOffers: List<ActivatedOfferWrapper>): List<DiffableItem> {
        val campaignSize = campaignOffers.size
        val personalSize = personalOffers.size
        // The maximum limits both the listed personal offers and the placeholders that fill the
        // rest of that section.
        val personalOfferMaxCount = getPersonalActivatedOffersMaxCountUseCase.getOffersCount()

        return mutableListOf<DiffableItem>().apply {
            if (userRepository.role != Role.FREEMIUM) {
                // With no personal offers the header shows the maximum; otherwise the remainder,
                // e.g. max 3 with 1 offer gives 2.
                val headerTitle = if (personalSize == 0) {
                    stringResources.getStringFormatted(
                        R.string.activated_personal_offers_header_all,
                        personalOfferMaxCount
                    )
                } else {
                    stringResources.getStringFormatted(
                        R.string.activated_personal_offers_header_few,
                        personalOfferMaxCount.minus(personalSize)
                    )
                }

                add(HeaderItem(headerTitle))

                // IDs of the listed personal offers, skipping wrappers without an offer, become
                // the sibling list for each click action.
                val otherOffers = personalOffers.take(personalOfferMaxCount).mapNotNull {
                    it.offer?.id
                }

                personalOffers
                    .take(personalOfferMaxCount)
                    .forEach { add(OfferItem(it, createClickAction(otherOffers, it))) }

                // Placeholders are numbered from size + 1 to the maximum, e.g. 1 offer with max 3
                // adds 2 and 3; the range is empty once size reaches the maximum.
                for (placeholderIndex in personalSize + 1..personalOfferMaxCount) {
                    add(PlaceholderItem(placeholderIndex, true))
                }
            }

            add(HeaderItem(stringResources.getString(R.string.activated_campaign_offers_header)))

            // The non-null assertion requires every campaign wrapper to carry an offer.
            val otherOffers = campaignOffers.map { it.offer!!.id }
            campaignOffers.forEach {
                add(OfferItem(it, createClickAction(otherOffers, it)))
            }

            // Fill the campaign section with placeholders up to the next row boundary
            val placeholderOffset = 5 - (campaignSize % 5) + campaignSize

            // With 7 offers the offset is 5 − 2 + 7 = 10, adding placeholders 8 to 10; with 10 it
            // is 15, adding a whole row; with 0 it adds 1 to 5.
            for (placeholderIndex in campaignSize + 1..placeholderOffset) {
                add(PlaceholderItem(placeholderIndex))
            }
        }.toList()
    }

    /**
     * OffersOrEmptyMapper empties the matched offers whenever the campaign stream holds no item.
     */
    private fun observeActivatedOffers() =
        Observables.combineLatest(
            getCampaignActivatedOffersUseCase.matchOffers(),
            getCampaignUseCase.offerStream
        )
            .map(OffersOrEmptyMapper)

    private fun showErrorIfEmpty() {
        // An error dialog appears only when nothing is displayed, so items already shown hide sync
        // failures.
        if (listItems.isEmpty()) {
            (dialogManager.showError(GenericDataLoadError).subscribe()).disposeOnDestroy()
        }
    }

    /**
     * This compares against the list currently shown, so it must run before listItems is
     * reassigned.
     */
    private fun isOfferCountIncreased(newItems: List<DiffableItem>, offerItemType: OfferItemType) =
        countOffersOfType(newItems, offerItemType) > countOffersOfType(listItems, offerItemType)

    /**
     * Headers, placeholders and wrappers with a null offer never count toward either type.
     */
    private fun countOffersOfType(list: List<DiffableItem>, offerItemType: OfferItemType) =
        list.count { listItem ->
            if (listItem is OfferItem) {
                listItem.activatedOffer.offer?.offerItemType == offerItemType
            } else {
                false
            }
        }

    /**
     * The returned lambda reads the offer when clicked; CAMPAIGN opens campaign details, and every
     * other type opens personal details.
     */
    private fun createClickAction(
        otherItems: List<String>,
        offerWrapper: ActivatedOfferWrapper
    ) = {
        val offerId = offerWrapper.offer!!.id

        if (offerWrapper.offer!!.offerItemType == OfferItemType.CAMPAIGN) {
            offersNavigator.openOfferDetails(otherItems, offerId, ActivableOfferType.CAMPAIGN)
        } else {
            offersNavigator.openOfferDetails(otherItems, offerId, ActivableOfferType.PERSONAL)
        }
    }

    /**
     * Refresh and load run merged with delayed errors; the flag resets on error but stays set
     * after completion.
     */
    private fun syncCampaignOffers(): Completable {
        return Completable.mergeArrayDelayError(
            syncCampaignOffersUseCase.refreshOffers(!campaignSyncing),
            syncCampaignUseCase.loadOffers(!campaignSyncing)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { campaignSyncing = true }
            .doOnError {
                campaignSyncing = false
                Timber.e(it, "Couldn't sync campaign offers")
            }
    }

    private fun syncPersonalOffers(): Completable {
        // Same flag handling as the campaign sync, for the single personal refresh.
        return syncPersonalOffersUseCase.refreshPersonalOffers(!personalSyncing)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { personalSyncing = true }
            .doOnError {
                personalSyncing = false
                Timber.e(it, "Couldn't sync personal offers")
            }
    }
}
