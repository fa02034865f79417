/*
 * Serves the shopping-list feature with one gate check and a set of open methods, each passing its
 * arguments unchanged to a matching directions builder and moving the graph to the result. No
 * argument is checked here, so empty ids or queries reach the directions as given.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.DefaultHiddenFeature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks

/**
 * Turns shopping-list callbacks into navigation. Every action is handled by navigating to
 * directions built from the given arguments.
 */
class ShoppingListNavigator(
    private val featureManager: FeatureToggles,
    private val scanPayManager: ScanPayController,
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider
) : ShoppingListFeatureCallbacks {
    override fun isFeatureEnabled(): Boolean {
        // Both must hold: the hidden toggle on and a scan-pay session active; the toggle on with
        // no session gives false.
        return featureManager.isEnabled(DefaultHiddenFeature) && scanPayManager.hasSession()
    }

    override fun openMemberOffer(id: String) {
        appNavigator.navigate(appDirectionsProvider.memberOfferDetails(id))
    }

    /**
     * Query, lir and position are forwarded in that order; position is not range-checked here.
     */
    override fun openSearch(query: String, lir: String, position: Int) {
        appNavigator.navigate(appDirectionsProvider.searchOffers(query, lir, position))
    }

    override fun openLocalOffer(id: String) {
        appNavigator.navigate(appDirectionsProvider.localOfferDetails(id))
    }

    override fun openPersonalOffer(offerId: String, favourite: Boolean) {
        appNavigator.navigate(appDirectionsProvider.personalOfferDetails(offerId, favourite))
    }

    override fun openCampaignOffer(offerId: String, selected: Boolean) {
        appNavigator.navigate(appDirectionsProvider.campaignDetails(offerId, selected))
    }

    override fun openReward(id: String) {
        appNavigator.navigate(appDirectionsProvider.goToRewardDetails(id))
    }

    /**
     * The catalogue object itself is passed to the directions, together with the sort key and
     * position.
     */
    override fun openEpaperOffer(catalogue: OfferCatalogue, sort: String, position: Int) {
        appNavigator.navigate(appDirectionsProvider.epaperOfferDetails(catalogue, sort, position))
    }
}
