/*
 * Searches e-paper offers for a query across the visible retail groups and publishes at most one
 * row per retail group for binding. activate stores any selected chain ids, starts the search and
 * replaces the rows on the main thread. A row's openOffer comes back through activateOffer, which
 * adds the offer under lir and pops the back stack once that succeeds.
 */
package dk.meldenia.coopplus.offers.possible

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.domain.StampCardFeature
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.stores.factory.toChain
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class PossibleOffersViewModel(
        private val offerRepository: OffersRepository,
        private val shoppingListOfferManager: ShoppingListOfferAdapter,
        private val featureManager: FeatureToggles,
        private val offersNavigator: OffersRouter,
        private val offersFeatureCallbacks: OfferSelectionActions,
        userPreferences: StorePreferences,
        offerPreferences: OfferPreferences,
        stringResources: StringResolver
) : OffersOverviewBaseViewModel<OverlayCommands>(userPreferences, offerPreferences, stringResources) {

    override fun getTitle(): CharSequence? = "Empty"

    /**
     * Both must be assigned before activate runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var query: String
    lateinit var lir: String
    /**
     * Bindable list that starts empty. Each assignment replaces the whole list, and possibleOffers
     * exposes it read-only.
     */
    private var offers: List<PossibleOfferItem> by createBindableField(emptyList<PossibleOfferItem>(), BindingIds.possibleOffers, false)

    val possibleOffers: List<PossibleOfferItem>
        get() = offers

    /**
     * Recomputed on every read. COOP365 is included only while StampCardFeature is enabled, which
     * gives seven groups instead of six.
     */
    override val baseRetailGroups: Set<RetailGroup>
        get() = if (featureManager.isEnabled(StampCardFeature)) setOf(
                RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.DAGLI_BRUGSEN,
                RetailGroup.IRMA, RetailGroup.FAKTA, RetailGroup.COOP365, RetailGroup.FAKTA_GERMANY)
        else setOf(
                RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.DAGLI_BRUGSEN,
                RetailGroup.IRMA, RetailGroup.FAKTA, RetailGroup.FAKTA_GERMANY)

    /**
     * Example: if the results hold two KVICKLY offers and one IRMA offer, only the first KVICKLY
     * offer is kept. Offers whose runFrom is not yet past are dropped, and the rest sort ascending
     * by group sortOrder. The search subscription is registered with disposeOnInactive.
     */
    override fun activate() {
        super.activate()

        // A null selection leaves the stored chain filter untouched.
        offersFeatureCallbacks.selectedOfferIdsList?.let { handleSelectedChains(it) }

        (offerRepository
                .searchEpaperOffers(query, getVisibleRetailGroups().toList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    // One offer per retail group, ordered by the group's sort order
                    offers = list
                            .distinctBy { it.getRetailGroup() }
                            .filter { offer -> isRetailGroupExcluded(offer.getRetailGroup()) && offer.runFrom.isBefore(LocalDateTime.now()) }
                            .sortedWith(RetailGroupComparator())
                            .map { PossibleOfferItem(this, it) }
                }, LoadErrorHandler)).disposeOnInactive()
    }

    private fun handleSelectedChains(collection: Collection<String>) {
        Timber.d("handleSelectedChains: $collection")
        // Stored as a set, so duplicate chain ids collapse to one.
        userPreferences.setFilteredOffersChainIds(collection.toSet())
    }

    fun openStoreSelection() {
        // setOf keeps insertion order, so chain ids are passed in the order that baseRetailGroups
        // lists them.
        val chainNames = baseRetailGroups.map { it.toChain().id }
        offersFeatureCallbacks.onRetailSelectorClick(chainNames)
    }

    /**
     * Reads lir, so lir must be assigned first. A failure is only logged and the screen stays
     * open. Registered with disposeOnDestroy rather than disposeOnInactive.
     */
    fun activateOffer(item: EpaperQueryOffer) {
        (shoppingListOfferManager.addEpaperOffer(item, lir)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ offersNavigator.shouldPopBackStack() }, ActivateErrorHandler)).disposeOnDestroy()
    }
}
