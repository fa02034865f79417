/*
 * Passes every dependency to PrintedOffersViewModel and overrides only mapPrintedOffers. That
 * override turns each chain and its catalogues into one ChainHeaderItem, whose nested
 * OfferItemModels open details through the base class's openOfferDetails.
 */
package dk.meldenia.coopplus.offers.overview.printed

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemModel
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.offers.domain.usecases.LeafletOffersByStore
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersUseCase
import dk.meldenia.coopplus.offers.overview.items.ChainHeaderItem
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The catalogue screen's view model (OfferPrintedCataloguesFragment, built by HostFactory): the
 * printed offers of PrintedOffersViewModel, one row per chain (its logo and its catalogues in a
 * nested list) for OfferPrintedCataloguesAdapter.
 */
class OfferPrintedCataloguesViewModel(
    dialogManager: DialogPresenter,
    offersNavigator: OffersRouter,
    offersFeatureCallbacks: OfferSelectionActions,
    tracker: TrackingManager,
    featureManager: FeatureToggles,
    syncPrintedOffersUseCase: OffersRefresh,
    getEpaperOffersUseCase: StoreOffersUseCase,
    getLeafletOffersUseCase: LeafletOffersByStore,
    colorResources: ColorResources,
    trackingManager: OffersTracker,
    authenticationManager: AuthenticationManager,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences,
    stringResources: StringResolver
) : PrintedOffersViewModel(dialogManager, offersNavigator, offersFeatureCallbacks, tracker, featureManager,
    syncPrintedOffersUseCase, getEpaperOffersUseCase, getLeafletOffersUseCase, colorResources, trackingManager,
    authenticationManager, userPreferences, offerPreferences, stringResources) {

    /**
     * Chains keep their input order, one item each. A chain with no catalogues still gets a header
     * with an empty nested list, and an empty input gives a Single of an empty list. For input
     * [(ChainA, [c1, c2]), (ChainB, [c3])] the result is two ChainHeaderItems, holding two and one
     * OfferItemModel. The explicit DiffableItem type on map lets toList produce List<DiffableItem>
     * rather than a list of ChainHeaderItem.
     */
    override fun mapPrintedOffers(chainOffers: List<Pair<Chain, List<PrintedOfferCatalogWithImage>>>): Single<List<DiffableItem>> =
        Observable.fromIterable(chainOffers)
            .map<DiffableItem> { (chain, catalogues) ->
                ChainHeaderItem(chain, catalogues.map { OfferItemModel(it, ::openOfferDetails) }, colorResources)
            }
            .toList()
}
