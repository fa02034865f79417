/*
 * Drives a local-offers list. When the screen transition finishes, it combines sorted local offers
 * with the shopping list's offer items into OfferListItem rows and starts a remote refresh. It
 * also follows the profile's associated store and, if the selection callbacks hold an id, loads
 * that store and saves it as the associated one. The offers and associatedStore fields are
 * bindable, so each assignment notifies the listed binding ids (rows, empty state, no-store flag,
 * title). Each row carries callbacks that open the offer list or toggle the offer in the shopping
 * list.
 */
package dk.meldenia.coopplus.offers.overview.items

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferTrackingEvents
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.domain.usecases.RefreshStoreOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.SortedLocalOffers
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.toChain
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class LocalOffersViewModel(
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val offersFeatureCallbacks: OfferSelectionActions,
    private val tracker: TrackingManager,
    private val localOffersUseCase: SortedLocalOffers,
    private val syncLocalOffersUseCase: RefreshStoreOffersUseCase,
    private val storesRepository: StoresRepository,
    private val profileRepository: ProfileRepository,
    private val trackingManager: OffersTracker,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences,
    stringResources: StringResolver
) : OffersOverviewBaseViewModel<OverlayCommands>(
    userPreferences,
    offerPreferences,
    stringResources
) {

    /**
     * Assigning a new list notifies the offerViewModels and emptyState bindings, which is how the
     * rows and isEmptyState refresh.
     */
    private var offers: List<OfferListItem> by createBindableFields(
        emptyList(),
        BindingIds.offerViewModels,
        BindingIds.emptyState
    )

    /**
     * Stays null until observeAssociatedStore emits. Rows read this field only when they are
     * built, so their header and retail group change only on the next rebuild.
     */
    private var associatedStore: Store? by createBindableFields(
        null,
        BindingIds.freemiumNoStore,
        BindingIds.title
    )

    /**
     * Order matters: an inactive selection wins over the kardexId -1 check. A null store does not
     * equal -1L, so it falls through to the formatted text with a null name.
     */
    override fun getTitle(): CharSequence? =
        when {
            // If there's no selected offers, then it's a general freemium offer section.
            !offersFeatureCallbacks.isSelectionActive() -> stringResources.getString(R.string.freemium_offers_local_text)
            // Check if store exist.
            associatedStore?.kardexId == -1L -> stringResources.getString(R.string.local_offers_empty_list_no_store)
            // Otherwise then it's a regular store.
            else -> stringResources.getStringFormatted(
                R.string.local_offers_empty_list,
                associatedStore?.name
            )
        }

    fun getOfferViewModels(): List<DiffableItem> = offers

    /**
     * blockingFirst blocks the caller until the stream emits. The store comes from that stream
     * rather than from associatedStore. The count is the current row count as text, for example 12
     * rows gives "12".
     */
    fun getTrackingParams(): Map<String, String> {
        val store = profileRepository.associatedStoreStream.blockingFirst()
        return trackingManager.localOffersProperties(
            store.name,
            store.id,
            store.chain.name,
            offers.size.toString()
        )
    }

    /**
     * While loading is in progress an empty list does not count as empty, so the empty state
     * cannot flash before the first result.
     */
    fun isEmptyState(): Boolean {
        return !isInProgress() && offers.isEmpty()
    }

    /**
     * A null store gives false, since its kardexId is not -1L.
     */
    fun isFreemiumNoStore(): Boolean {
        return associatedStore?.kardexId == -1L && offersFeatureCallbacks.isSelectionActive()
    }

    fun openStoreSelection() {
        offersFeatureCallbacks.setSelectedOfferIds(buildStoreNames())
    }

    /**
     * Offers load first, then the store stream is followed, then any preselected id is resolved
     * through selectStore.
     */
    override fun onTransitionFinished() {
        loadOffers()
        observeAssociatedStore()
        offersFeatureCallbacks.selectedOfferId?.let {
            selectStore(it)
        }
    }

    /**
     * favorite is the row's current state: true removes the offer, false adds it. The tracker
     * receives the new state, !favorite. A missing store or chain falls back to
     * RetailGroup.UNKNOWN.
     */
    fun toggleFavorite(localOffer: LocalOfferItem, favorite: Boolean) {
        trackingManager.trackLocalOfferState(localOffer, !favorite)
        if (favorite) {
            shoppingListOfferManager.removeOffer(localOffer)
        } else {
            val retailGroup = associatedStore?.chain?.toRetailGroup() ?: RetailGroup.UNKNOWN
            shoppingListOfferManager.addOfferForStore(localOffer, retailGroup)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Successfully marked as favorite=%s offer=%s", favorite, localOffer)
            }, { exception: Throwable ->
                Timber.e(
                    exception,
                    "Failed to mark as favorite=%s offer=%s",
                    favorite,
                    localOffer
                )
            })
    }

    private fun buildOfferItems(
        localOffers: List<LocalOfferItem>,
        shoppingListItems: List<ShoppingListItem>
    ): List<OfferListItem> {
        // Every row receives all ids, so the navigator gets the whole list together with the
        // tapped id.
        val offerIds = localOffers.map { it.id }

        return localOffers.map { localOffer ->
            // Only account this offer as favorite offer
            // if there is an item with its value also as
            // an offer.
            val isFavorite = shoppingListItems.any { it.offer?.id == localOffer.id }

            // Both lambdas capture isFavorite as it was at build time. A later offerItems emission
            // rebuilds all rows with the new value.
            val openOffer = { addOfferToShoppingList(offerIds, localOffer) }
            val toggleFavorite = { toggleFavorite(localOffer, isFavorite) }

            val retailGroup = associatedStore?.chain?.toRetailGroup() ?: RetailGroup.UNKNOWN

            val headerText = stringResources.getStringFormatted(
                R.string.local_offers_list_item_header,
                associatedStore?.name ?: ""
            )

            OfferListItem(
                localOffer,
                openOffer,
                toggleFavorite,
                isFavorite,
                retailGroup,
                headerText
            )
        }
    }

    private fun observeAssociatedStore() {
        (
            profileRepository.associatedStoreStream
                .subscribe(
                    { associatedStore = it },
                    { Timber.e(it, "Error while getting associated store") }
                )
        ).disposeOnInactive()
    }

    private fun loadOffers() {
        shoppingListOfferManager.updateOfferSetting(false)
        (
            Observables.combineLatest(
                localOffersUseCase.getSortedLocalOffers(),
                shoppingListOfferManager.offerItems,
                ::buildOfferItems
            )
                .doFinally { setInProgress(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { offerList: List<OfferListItem> -> offers = offerList }
        ).disposeOnInactive()

        // Then try to sync all local offers.
        (
            syncLocalOffersUseCase.refreshStoreOffers()
                .doFinally { setInProgress(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ::onSyncFailed)
        ).disposeOnInactive()
    }

    private fun changeAssociatedStore(store: Store) {
        Timber.d("changeAssociatedStore: $store")
        // A failed update is only logged. A successful one is expected to reach associatedStore
        // through the stream subscribed in observeAssociatedStore.
        profileRepository.updateAssociatedStore(store)
            .subscribeBy(onError = { Timber.e(it, "Error while changing store") })
    }

    private fun onSyncFailed(exception: Throwable) {
        Timber.e(exception, "Failed to sync local offers")
        setInProgress(false)
        // The error dialog appears only when no rows exist. With rows already shown, a failed sync
        // is just logged.
        when {
            // Remote sync failed and local offers are empty.
            offers.isEmpty() -> dialogManager.showError(GenericDataLoadError).subscribe()
        }
    }

    private fun addOfferToShoppingList(ids: List<String>, localOffer: LocalOfferItem) {
        tracker.trackEventWithParams(
            OfferTrackingEvents.localOfferClicked,
            mapOf(
                "store_kardex_id" to associatedStore?.kardexId.toString(),
                "offer_title" to localOffer.title
            )
        )

        offersNavigator.openLocalOffers(ids, localOffer.id)
    }

    /**
     * Progress is switched on here, and a null store result is silently ignored.
     */
    private fun selectStore(storeId: String) {
        Timber.d("onStoreSelected: $storeId")
        setInProgress(true)
        (
            storesRepository.getStoreById(storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { store -> store?.let(::changeAssociatedStore) },
                    { throwable -> Timber.e(throwable, "Error while getting store") }
                )
        ).disposeOnInactive()
    }

    companion object {
        private fun buildStoreNames(): Collection<String> {
            // With analytics disabled only BRUGSENI is offered. Otherwise four retail groups are
            // offered. Each group is mapped to its chain id, so the result holds ids rather than
            // names.
            val retailGroups = if (AppInfo.isAnalyticsDisabled) {
                setOf(RetailGroup.BRUGSENI)
            } else {
                setOf(
                    RetailGroup.KVICKLY,
                    RetailGroup.IRMA,
                    RetailGroup.DAGLI_BRUGSEN,
                    RetailGroup.SUPER_BRUGSEN
                )
            }
            return retailGroups.map { it.toChain().id }
        }
    }
}
