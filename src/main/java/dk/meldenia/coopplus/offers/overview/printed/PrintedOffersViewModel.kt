/*
 * Builds the printed-offers list by loading e-paper and leaflet catalogues for the shown stores
 * and turning each catalogue into a clickable item. onTransitionFinished first refreshes member
 * offers, then merges the two catalogue streams. updateItems groups them into sections with
 * headers and publishes them through the bindable items property. A tap on a catalogue is tracked
 * and then opens the leaflet or e-paper detail screen.
 */
package dk.meldenia.coopplus.offers.overview.printed

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup.*
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.StampCardFeature
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogType
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.offers.domain.usecases.LeafletOffersByStore
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersUseCase
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.offers.overview.items.CallbackItem
import dk.meldenia.coopplus.offers.overview.items.IntPairItem
import dk.meldenia.coopplus.offers.overview.items.PrintedOfferItem
import dk.meldenia.coopplus.offers.trackPrintedOfferClick
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.toChain
import dk.meldenia.coopplus.stores.factory.toChains
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

open class PrintedOffersViewModel(
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val offersFeatureCallbacks: OfferSelectionActions,
    private val tracker: TrackingManager,
    private val featureManager: FeatureToggles,
    private val syncPrintedOffersUseCase: OffersRefresh,
    private val getEpaperOffersUseCase: StoreOffersUseCase,
    private val getLeafletOffersUseCase: LeafletOffersByStore,
    protected val colorResources: ColorResources,
    private val trackingManager: OffersTracker,
    authenticationManager: AuthenticationManager,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences,
    stringResources: StringResolver
) : OffersOverviewBaseViewModel<OverlayCommands>(userPreferences, offerPreferences, stringResources) {

    /**
     * Read once at construction, so the e-paper subheader and the footer item do not change if the
     * login state changes later.
     */
    private val isAuthenticated = authenticationManager.isAuthenticated()

    private val leafletHeader = IntPairItem(
        R.string.offers_printed_header_leaflet_header,
        R.string.offers_printed_header_leaflet_subheader)

    /**
     * The auth state picks one of two subheader strings; the header string is the same in both
     * cases.
     */
    private val epaperHeader = when (isAuthenticated) {
        true -> IntPairItem(
            R.string.offers_printed_header_epaper_header,
            R.string.offers_printed_header_epaper_subheader_anonymous)
        else -> IntPairItem(
            R.string.offers_printed_header_epaper_header,
            R.string.offers_printed_header_epaper_subheader)
    }

    /**
     * Each assignment raises the BindingIds.items change that the fragment watches to resubmit the
     * list.
     */
    var items: List<DiffableItem> by createBindableField(emptyList(), BindingIds.items)
        private set

    /**
     * Worked out on every read from the currently visible retail groups.
     */
    val trackingParams
        get() = trackingManager.catalogueOverviewProperties(getVisibleRetailGroups().toChains())

    /**
     * Only the leaflet stream uses this set; the e-paper stream uses baseRetailGroups.
     */
    private fun getDefaultRetailGroups() = if (AppInfo.isAnalyticsEnabled) {
        setOf(COOP_DK_MAD, SHOPPING, COOP_CATALOGUE)
    } else {
        setOf(BRUGSENI)
    }

    /**
     * This is a getter, so the feature toggle is checked again on each read. With StampCardFeature
     * enabled, the only difference is that COOP365 is added.
     */
    override val baseRetailGroups get() = if (AppInfo.isAnalyticsEnabled) {
        if (featureManager.isEnabled(StampCardFeature)) {
            setOf(KVICKLY, SUPER_BRUGSEN, DAGLI_BRUGSEN, IRMA, FAKTA, COOP365, COOP_DK_MAD, SHOPPING, FAKTA_GERMANY)
        } else {
            setOf(KVICKLY, SUPER_BRUGSEN, DAGLI_BRUGSEN, IRMA, FAKTA, COOP_DK_MAD, SHOPPING, FAKTA_GERMANY)
        }
    } else {
        setOf(BRUGSENI)
    }

    override fun getTitle() = stringResources.getString(R.string.offers_printed_empty_list)

    /**
     * andThen starts the catalogue streams only after the refresh completes, so a failed refresh
     * sends its error to handlePermanentFailure and no lists load. doOnEach clears the progress
     * flag on every emission and on the error. The subscription is disposed when the view model
     * becomes inactive.
     */
    override fun onTransitionFinished() {
        (syncPrintedOffersUseCase.refreshMemberOffers(false)
            .andThen(loadOffersStream())
            .observeOn(mainThread())
            .doOnEach { setInProgress(false) }
            .subscribeBy(
                onError = this::handlePermanentFailure,
                onNext = { (epaperOffers, leafletOffers) -> updateItems(epaperOffers, leafletOffers) }
            )).disposeOnInactive()
    }

    private fun handlePermanentFailure(error: Throwable) {
        Timber.e(error, "Failed to sync printed offers")
        // The dialog only shows once something subscribes, and its result is ignored.
        dialogManager.showError(GenericDataLoadError).subscribe()
    }

    // Both sources fall back to an empty list on error so that one failing catalogue type still shows the other
    private fun loadOffersStream() = Observables.combineLatest(
        getEpaperOffersUseCase.offersByStore(baseRetailGroups, getEnabledRetailGroups(), selectedRetailGroup?.toChain())
            .flatMapSingle(this::mapPrintedOffers)
            .onErrorReturn { emptyList() },
        getLeafletOffersUseCase.observeLeafletOffers(getDefaultRetailGroups(), getEnabledRetailGroups(), selectedRetailGroup?.toChain())
            .flatMapSingle(this::mapPrintedOffers)
            .onErrorReturn { emptyList() })

    /**
     * Each catalogue becomes one PrintedOfferItem, in chain order and then catalogue order,
     * because the inner sources are plain iterables. For example, [(A, [c1, c2]), (B, [c3])] gives
     * three items. The open modifier lets subclasses change the mapping.
     */
    protected open fun mapPrintedOffers(chainOffers: List<Pair<Chain, List<PrintedOfferCatalogWithImage>>>): Single<List<DiffableItem>> =
        Observable.fromIterable(chainOffers)
            .flatMap { (chain, catalogues) ->
                Observable.fromIterable(catalogues).map<DiffableItem> { catalogue ->
                    PrintedOfferItem(chain, catalogue, colorResources, stringResources) { openOfferDetails(catalogue) }
                }
            }
            .toList()

    /**
     * Example: two e-paper items, no leaflets and a signed-in user give [epaperHeader, e1, e2,
     * CallbackItem]. A section with no items gets no header.
     */
    private fun updateItems(epaperItems: List<DiffableItem>, leafletItems: List<DiffableItem>) {
        if (!AppInfo.isAnalyticsDisabled) {
            val epaperItemsWithTitle = if (epaperItems.isEmpty()) emptyList() else listOf(epaperHeader) + epaperItems
            val leafletItemsWithTitle = if (leafletItems.isEmpty()) emptyList() else listOf(leafletHeader) + leafletItems
            items = if (isAuthenticated) {
                epaperItemsWithTitle + leafletItemsWithTitle + CallbackItem(offersFeatureCallbacks)
            } else {
                epaperItemsWithTitle + leafletItemsWithTitle
            }
        } else {
            // On this branch leaflet items are dropped and no footer is added.
            items = if (epaperItems.isEmpty()) emptyList() else listOf(epaperHeader) + epaperItems
        }
    }

    protected fun openOfferDetails(catalogue: PrintedOfferCatalogWithImage) {
        tracker.trackPrintedOfferClick(catalogue)
        // Any type other than LEAFLET goes to the e-paper screen, which also gets the catalogue
        // id.
        if (catalogue.type == PrintedOfferCatalogType.LEAFLET) {
            offersNavigator.openLeafletDetails(catalogue.offerCatalogue, catalogue.isCurrentWeek)
        } else {
            offersNavigator.openEpaperOffers(
                catalogue.offerCatalogue,
                catalogue.id,
                isForCurrentWeek = catalogue.isCurrentWeek)
        }
    }

    /**
     * A list that is still loading is not treated as empty, so the empty state waits until
     * progress is cleared.
     */
    fun isEmptyState() = !isInProgress() && items.isEmpty()
}
