/*
 * Sends store-finder analytics through a TrackingManager. Each method turns the selected chains
 * into a comma-separated list of lowercase names. It adds that list to a new attribute map that
 * also holds the variant segment. trackUpdate reports the map with an event, and trackFilter
 * reports it with a page derived from the tracking arguments.
 */
package dk.meldenia.coopplus.storefinder

import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.storefinder.navigation.ChainSelectorTrackingArgs
import dk.meldenia.coopplus.stores.factory.Chain

internal class StoreFinderTracker(private val tracker: TrackingManager) {
    fun trackUpdate(variantSegment: String, updateEvent: TrackingEvent, filteredStores: Set<Chain>) {
        // An empty set gives an empty string. Chains named A and B give "a,b", in set iteration
        // order.
        val filterString =
                filteredStores.joinToString(separator = ",") { store -> store.name.toLowerCase() }

        val attrs = segmentMap(variantSegment)
        attrs[StoreFilterAttribute] = filterString

        tracker.trackEventWithParams(updateEvent, attrs)
    }

    fun trackFilter(trackingArgs: ChainSelectorTrackingArgs, filteredStores: Set<Chain>) {
        val filterString =
                filteredStores.joinToString(separator = ",") { store -> store.name.toLowerCase() }

        val page = trackingArgs.screen.toTrackingPage()
        val attrs = segmentMap(trackingArgs.segment)
        attrs[StoreFilterAttribute] = filterString
        attrs[PageNameAttribute] = "storefinder-filter"

        tracker.trackPageWithParams(page, attrs)
    }

    /**
     * A new map is made on each call, so attributes never carry over from one report to the next.
     */
    private fun segmentMap(variantSegment: String): MutableMap<String, String> {
        return mutableMapOf(Pair("coop.featureVariantSegment", variantSegment))
    }

    companion object {
        private const val StoreFilterAttribute = "coop.storeFilter"
        private const val PageNameAttribute = "page_name"
    }
}
