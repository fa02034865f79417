/*
 * Loads the local offers of one store and turns them into list rows. The fragment sets the kardex
 * id before activation. activate then fetches the offers and observes them on the main thread. On
 * success showOffers maps them into OfferListItems; on failure an error dialog is shown, and
 * closing it pops the back stack. offerItems and storeName are declared with binding ids, so the
 * view's items, emptyState and title bindings follow them.
 */
package dk.meldenia.coopplus.offers.geo

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.data.mappers.toLocalOfferItem
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.offers.overview.items.OfferListItem
import dk.meldenia.coopplus.stores.factory.toRetailGroup
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Lists every local offer of the store with the given kardex id (the store the user is near), each
 * row opening that geo offer's details.
 */
class GeoOfferListViewModel(
    private val repository: GeoStoreOfferRepository,
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val trackingManager: OffersTracker,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences,
    stringResources: StringResolver
) : OffersOverviewBaseViewModel<OverlayCommands>(userPreferences, offerPreferences, stringResources) {

    /**
     * Stays -1 until setKardexId runs; activate passes the value to the repository unchanged.
     */
    private var kardexId: Long = -1L

    private var offerItems: List<DiffableItem> by createBindableFields(emptyList(), BindingIds.items, BindingIds.emptyState)

    private var storeName: String? by createBindableFields(null, BindingIds.title)

    fun setKardexId(kardexId: Long) {
        this.kardexId = kardexId
    }

    fun getItems(): List<DiffableItem> = offerItems

    /**
     * Once a store name is known, the formatted string includes it. Before any offers load, or
     * when a load returns none, the no-store string is used.
     */
    override fun getTitle(): CharSequence? = storeName
        ?.let { stringResources.getStringFormatted(R.string.local_offers_empty_list, it) }
        ?: stringResources.getString(R.string.local_offers_empty_list_no_store)

    /**
     * Reports empty only after loading ends, so an empty list during a load shows no empty state.
     */
    fun isEmptyState(): Boolean = !isInProgress() && offerItems.isEmpty()

    fun navigateBack() {
        offersNavigator.shouldPopBackStack()
    }

    /**
     * This screen is not a tab of the overview pager, so it loads on activation rather than
     * waiting for a page transition.
     */
    override fun activate() {
        super.activate()
        repository.fetchGeoStoreOffers(kardexId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offers ->
                setInProgress(false)
                showOffers(offers)
            }, { error ->
                setInProgress(false)
                Timber.e(error, "Failed to load offers of store kardexId=%s", kardexId)
                // When the dialog completes, navigateBack pops this screen, so a failed load ends
                // by leaving the screen.
                dialogManager.showError(GenericDataLoadError)
                    .subscribe { navigateBack() }
                    .disposeOnDestroy()
            })
            .disposeOnInactive()
    }

    private fun showOffers(offers: List<GeoStoreOffer>) {
        // Each offer carries its store, so the first one names the list. With no offers, storeName
        // becomes null and nothing is tracked.
        val store = offers.firstOrNull()?.store
        storeName = store?.name
        store?.let {
            trackingManager.trackNearbyOffers(it.name, it.id, it.chain.name, offers.size.toString())
        }
        // Every row gets the same header text, which is empty when there is no store.
        val header = store?.let { stringResources.getStringFormatted(R.string.local_offers_list_item_header, it.name) }
            .orEmpty()
        offerItems = offers.map { geoOffer ->
            val openOffer = { offersNavigator.openOfferDetailsById(geoOffer.localOffer.id); Unit }
            OfferListItem(
                geoOffer.localOffer.toLocalOfferItem(geoOffer.store.chain),
                openOffer,
                openOffer,
                false,
                geoOffer.store.chain.toRetailGroup(),
                header
            )
        }
    }
}
