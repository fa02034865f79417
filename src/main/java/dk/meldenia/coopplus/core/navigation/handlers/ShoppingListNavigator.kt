package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.DefaultHiddenFeature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks

/**
 * Turns shopping-list callbacks into navigation. Every action, including the favourite and
 * selected setters, is handled by navigating to directions built from the given arguments.
 */
class ShoppingListNavigator(
    private val featureManager: FeatureToggles,
    private val scanPayManager: ScanPayController,
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider
) : ShoppingListFeatureCallbacks {
    /**
     * True only when the toggle is on and a scan-and-pay session exists. The toggle is checked
     * first, so hasSession() is never called while it is off.
     */
    override fun isScanPayAvailable(): Boolean {
        return featureManager.isEnabled(DefaultHiddenFeature) && scanPayManager.hasSession()
    }

    override fun openProductDetail(id: String) {
        appNavigator.navigate(appDirectionsProvider.productDetailDirections(id))
    }

    override fun openSearchResults(query: String, lir: String, position: Int) {
        appNavigator.navigate(appDirectionsProvider.searchOffers(query, lir, position))
    }

    override fun openOfferDetail(id: String) {
        appNavigator.navigate(appDirectionsProvider.offerDetailDirections(id))
    }

    override fun setOfferFavourite(offerId: String, favourite: Boolean) {
        appNavigator.navigate(appDirectionsProvider.offerFavouriteDirections(offerId, favourite))
    }

    override fun setOfferSelected(offerId: String, selected: Boolean) {
        appNavigator.navigate(appDirectionsProvider.offerSelectedDirections(offerId, selected))
    }

    override fun openItemDetail(id: String) {
        appNavigator.navigate(appDirectionsProvider.itemDetailDirections(id))
    }

    override fun openCatalogue(catalogue: OfferCatalogue, sort: String?, position: Int) {
        appNavigator.navigate(appDirectionsProvider.catalogueDirections(catalogue, sort, position))
    }
}
