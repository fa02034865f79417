/*
 * Builds navigation targets that open a store finder screen as the start destination, each pairing
 * a destination id with a Bundle made from generated fragment args. Collections are turned into
 * arrays because those args classes take arrays.
 */
package dk.meldenia.coopplus.storefinder.navigation

import android.os.Bundle
import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.StoreFinderType
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragmentArgs
import dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragmentArgs

class StoreFinderDestinations {

    /**
     * Takes fixed chain ids alongside the available and filtered ones, whereas the navigator's own
     * chain selector route always passes an empty fixed array.
     */
    fun chainSelectorDestination(
        title: String,
        description: String,
        availableChainIds: Collection<String>,
        fixedChainIds: Collection<String>,
        filteredChainIds: Collection<String>,
        chainSelectorTrackingArgs: ChainSelectorTrackingArgs
    ) = ExtendedNavDirectionsArgs(
        startDestination = R.id.chainSelectorScreen,
        args = ChainSelectorFragmentArgs(
            title,
            description,
            availableChainIds.toTypedArray(),
            fixedChainIds.toTypedArray(),
            filteredChainIds.toTypedArray(),
            chainSelectorTrackingArgs
        )
            .toBundle()
    )

    /**
     * Differs from the selection variant only in the StoreFinderType handed to the map screen.
     */
    fun storeMapDetailDestination(availableChainIds: Collection<String>) = ExtendedNavDirectionsArgs(
        startDestination = R.id.storeFinderMapScreen,
        args = StoreFinderMapFragmentArgs(
            StoreFinderType.DETAIL,
            availableChainIds.toTypedArray()
        )
            .toBundle()
    )

    /**
     * Same map screen and chain list as the detail variant, but in SELECTION mode.
     */
    fun storeMapSelectionDestination(availableChainIds: Collection<String>) = ExtendedNavDirectionsArgs(
        startDestination = R.id.storeFinderMapScreen,
        args = StoreFinderMapFragmentArgs(
            StoreFinderType.SELECTION,
            availableChainIds.toTypedArray()
        )
            .toBundle()
    )

}
