/*
 * Implements offer-selection actions for the store finder by moving the navigation graph, and
 * reads selection results back from graph arguments under fixed keys. Helper functions parse the
 * store id and chain ids from those bundles, so both are null until a bundle exists. The retail
 * selector takes the current chain filter from store preferences and tags its directions with
 * tracking details that depend on the offers toggle.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.DisabledHiddenFeature
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.storefinder.navigation.ChainSelectorTrackingArgs
import dk.meldenia.coopplus.storefinder.navigation.SimpleTrackingPage
import dk.meldenia.coopplus.storefinder.navigation.chainIdsFromBundle
import dk.meldenia.coopplus.storefinder.navigation.storeIdFromBundle

class StoreFinderNavigator(
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections,
    private val userPreferences: StorePreferences,
    private val stringResources: StringResolver,
    private val featureManager: FeatureToggles
) : OfferSelectionActions {
    override val selectedOfferId: String?
        get() = appNavigator.getGraphArguments("selected_store_result")?.let(::storeIdFromBundle)

    override fun setSelectedOfferIds(availableChainIds: Collection<String>) {
        appNavigator.navigate(appDirectionsProvider.storeMapSelection(availableChainIds))
    }

    override fun clearSelection() {
        appNavigator.navigate(appDirectionsProvider.profileDirections())
    }

    override fun isSelectionActive(): Boolean {
        // Reads DisabledHiddenFeature, the same toggle the more menu uses to gate its partner-list
        // entry.
        return featureManager.isEnabled(DisabledHiddenFeature)
    }

    override fun exitSelectionMode() {
        appNavigator.navigate(appDirectionsProvider.storeMapDetail())
    }

    override val selectedOfferIdsList: Collection<String>?
        get() = appNavigator.getGraphArguments("selected_chains_result")?.let(::chainIdsFromBundle)

    override fun onRetailSelectorClick(availableChainIds: Collection<String>, fixedChainIds: Collection<String>) {
        // The tracking version follows the offers toggle: on gives offer-universe-v2, off gives
        // offer-universe-v1; the page and event labels are fixed.
        val trackingArgs = ChainSelectorTrackingArgs(
            SimpleTrackingPage("store-finder", "Offers: Store Finder"),
            if (featureManager.isEnabled(OffersFeature)) "offer-universe-v2" else "offer-universe-v1",
            "Offers: Store filter updated"
        )

        // The already-selected chains come from stored preferences, while all and fixed chains
        // come from the caller.
        val retailSelectorDirections = appDirectionsProvider.chainSelectorDirections(
            title = stringResources.getString(R.string.retail_filter_offers_header),
            description = stringResources.getString(R.string.retail_filter_offers_description),
            allChains = availableChainIds,
            fixedChains = fixedChainIds,
            selectedChains = userPreferences.getFilteredOffersChainIds(),
            trackingArgs = trackingArgs
        )
        appNavigator.navigate(retailSelectorDirections)
    }

    override fun selectAllOffers() {
        appNavigator.navigate(NavigationActions.toFreemiumFeature())
    }
}
