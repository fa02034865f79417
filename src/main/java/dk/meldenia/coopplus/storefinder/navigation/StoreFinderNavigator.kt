/*
 * Drives store finder navigation by pushing NavDirections into a relay that reaches subscribers of
 * observeDestinations, and swaps results with the previous destination through the base host.
 * Chain selections and stores use separate result keys, each carrying a Bundle built by the
 * helpers in the args file.
 */
package dk.meldenia.coopplus.storefinder.navigation

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.storefinder.StoreFinderDirections
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.Observable

class StoreFinderNavigator : BaseNavigationHost() {

    /**
     * A PublishRelay keeps no backlog, so directions sent before anyone subscribes are lost.
     */
    private val relay: PublishRelay<NavDirections> = PublishRelay.create()

    override fun observeDestinations(): Observable<NavDirections> = relay

    /**
     * Unpacks the chain result from the base host; null when no bundle comes back or it lacks the
     * chain array.
     */
    val selectedChainIds: Collection<String>?
        get() = consumePreviousResult("selected_chains_result")
            ?.let(::chainIdsFromBundle)

    fun returnSelectedChains(chainIds: Collection<String>) = sendResultToPreviousDestination(
        "selected_chains_result",
        chainIdsToBundle(chainIds)
    )

    /**
     * Only the store's id is sent back, not the whole Store.
     */
    fun returnSelectedStore(selectedStore: Store) = sendResultToPreviousDestination(
        "selected_store_result",
        storeToBundle(selectedStore)
    )

    /**
     * Always sends an empty fixed list and a fixed tracking page and segment, so callers only
     * choose the text and chain sets.
     */
    fun navigateChainSelector(
        title: String,
        description: String,
        availableChainIds: Collection<String>,
        filteredChainIds: Collection<String>
    ) = relay.accept(
        StoreFinderDirections.toChainSelectorScreen(
            title,
            description,
            availableChainIds.toTypedArray(),
            emptyArray(),
            filteredChainIds.toTypedArray(),
            ChainSelectorTrackingArgs(
                screen = SimpleTrackingPage("storefinder-filter", "Vis butikker"),
                segment = "store-finder"
            )
        )
    )

    fun navigateStoreDetail(
        storeId: String
    ) = relay.accept(
        StoreFinderDirections.toStoreDetailScreen(storeId)
    )

    fun navigateBack() {
        shouldPopBackStack()
    }

}
