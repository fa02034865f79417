/*
 * Builds the member offers list. When the transition finishes, it starts a sync of offers and info
 * cards and then observes three streams: member offers, shopping list offer items and member info
 * cards. Each emission rebuilds the full row list and stores it in a bindable field that the
 * fragment observes. Favourite state comes from the shopping list, and toggling it writes back
 * through the same manager, which causes that stream to re-emit.
 */
package dk.meldenia.coopplus.offers.overview.member

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.offers.domain.usecases.MemberOffersByGroup
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefreshUseCase
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MemberOffersViewModel(
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val offersNavigator: OffersRouter,
    private val syncMemberOffersUseCase: OffersRefreshUseCase,
    private val getMemberOffersUseCase: MemberOffersByGroup,
    private val getInfoCardsUseCase: InfoCardsProvider,
    private val syncInfoCardsUseCase: InfoCardsRefresher,
    private val trackingManager: OffersTracker,
    stringResources: StringResolver,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences
) : OffersOverviewBaseViewModel<OverlayCommands>(userPreferences, offerPreferences, stringResources) {
    /**
     * The flag is re-read on every access, so the set in use is the one current when
     * observeMemberOffers builds its query.
     */
    override val baseRetailGroups: Set<RetailGroup>
        get() = if (AppInfo.isAnalyticsEnabled) {
            setOf(
                RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.IRMA,
                RetailGroup.DAGLI_BRUGSEN, RetailGroup.FAKTA
            )
        } else {
            setOf(RetailGroup.BRUGSENI)
        }

    /**
     * The sync is started first and observation second. A sync failure only logs and clears
     * progress, so it does not stop the observation.
     */
    override fun onTransitionFinished() {
        syncOffers()
        observeMemberOffers()
    }

    override fun getTitle(): CharSequence? = stringResources.getString(R.string.offers_member_empty_list)

    /**
     * Starts as an empty list. Assigning a new value raises BR.offers, which the fragment listens
     * for.
     */
    private var offers: List<DiffableItem> by createBindableField(emptyList(), BR.offers, false)

    /**
     * Info cards are only added when there are offers, so an empty list here means no offers were
     * loaded.
     */
    fun isEmpty() = !isInProgress() && offers.isEmpty()

    private fun observeMemberOffers() {
        shoppingListOfferManager.updateOfferSetting(false)

        // combineLatest waits until all three streams have emitted once, then recombines whenever
        // any of them emits. For example, 3 offers and 2 info cards give 5 rows, with the offers
        // first.
        val disposable = Observables.combineLatest(
            getMemberOffersUseCase.loadMemberOffers(
                availableRetailGroups = baseRetailGroups,
                filteredRetailGroups = getEnabledRetailGroups(),
                group = selectedRetailGroup
            ),
            shoppingListOfferManager.offerItems,
            getInfoCardsUseCase.observeInfoCards(OfferItemType.MEMBER)
        ) { offers: List<MemberOfferItem>, shoppingListItems: List<ShoppingListItem>, infoCards: List<InfoCard> ->
            combineOffers(offers, shoppingListItems, infoCards)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { setInProgress(false) }
            .doFinally { setInProgress(false) }
            .subscribe({ offers = it }, { Timber.e(it, "Failed to get member offers") })
        // The subscription is tied to the view model's lifetime. On error the last good list stays
        // in place and the error is only logged.
        disposable.disposeOnDestroy()
    }

    private fun syncOffers() {
        // Both refreshes run even if one fails. Info card errors are swallowed, so only an offer
        // refresh failure reaches onError, and it does so after both have finished.
        val sync = Completable.mergeArrayDelayError(
            syncMemberOffersUseCase.refreshOffers(),
            syncInfoCardsUseCase.refresh().onErrorComplete()
        ).observeOn(AndroidSchedulers.mainThread())
        (sync.subscribeBy(onError = {
            setInProgress(false)
            Timber.e(it, "Failed to sync member offers")
        })).disposeOnDestroy()
    }

    /**
     * Matching scans every shopping list item for each offer, so the work grows with offers times
     * items.
     */
    private fun combineOffers(
        offers: List<MemberOfferItem>,
        shoppingListItems: List<ShoppingListItem>,
        infoCards: List<InfoCard>
    ): List<DiffableItem> {
        val offerItems: MutableList<DiffableItem> = ArrayList()
        // Every row captures this full id list, so opening any offer passes all ids along with the
        // clicked id.
        val availableOfferIds = offers.map { it.id }
        offers.forEach {
            // An offer is a favourite when the shopping list holds it by offer id or shopping list id
            val isFavourite = shoppingListItems.any { shoppingListItem ->
                val itemOfferId = shoppingListItem.offer?.id
                // A shopping list item whose offer id is "A" marks as a favourite the offer whose
                // id or shoppingListId is "A". An item with no offer matches nothing.
                itemOfferId == it.id || itemOfferId == it.shoppingListId
            }
            offerItems.add(OfferItemViewModel(
                item = it,
                onItemClickedListener = { openOffer(availableOfferIds, it) },
                onAddToShoppingClickedListener = { toggleFavourite(it, isFavourite) },
                favourite = isFavourite
            ))
        }
        // Info cards are appended after all offers, and only when there is at least one offer.
        if (offerItems.isNotEmpty()) {
            infoCards.forEach { infoCard ->
                offerItems.add(InfoCardItem(infoCard) {
                    // A card without ctaUrl does nothing when clicked, and nothing happens either
                    // if content is null.
                    infoCard.ctaUrl?.let {
                        content?.navigateTo(UrlNavTarget(it))
                    }
                })
            }
        }
        return offerItems.toList()
    }

    fun openOffer(offers: List<String>, memberOffer: MemberOfferItem) {
        offersNavigator.openMemberOffers(offers, memberOffer.id)
    }

    /**
     * The isFavourite argument is the state before the toggle. updateOfferSetting(true) runs only
     * after the add or remove completes, so if the add or remove fails, the setting is not updated
     * and the failure is logged with the old state.
     */
    fun toggleFavourite(offer: MemberOfferItem, isFavourite: Boolean) {
        // Track state before updating
        trackingManager.trackMemberOfferState(offer, !isFavourite)

        // Saving the offer determines whether the offer is a favourite or not
        val optimisticRequest = if (isFavourite) {
            shoppingListOfferManager.removeDomainOffer(offer)
        } else {
            shoppingListOfferManager.addDomainOffer(offer)
        }
        optimisticRequest
            .andThen(shoppingListOfferManager.updateOfferSetting(true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Successfully marked as favorite=%s offer=%s", isFavourite, offer)
            }, {
                Timber.e(it, "Failed to mark as favorite=%s offer=%s", isFavourite, offer)
            })
    }

    fun getOfferItems(): List<DiffableItem> = offers

    fun getTrackingParams() = trackingManager.memberOffersProperties()

}
