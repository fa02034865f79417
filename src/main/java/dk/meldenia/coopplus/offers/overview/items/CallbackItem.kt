/*
 * Recycler list item with no data of its own that forwards two clicks to OfferSelectionActions:
 * the primary click exits selection mode and the secondary click clears the selection.
 */
package dk.meldenia.coopplus.offers.overview.items

import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import io.brivafen.mvvm.recycler.DiffableItem

class CallbackItem(private val offersFeatureCallbacks: OfferSelectionActions) : DiffableItem {
    override fun hasSameContents(other: DiffableItem): Boolean = true

    override fun isSameItem(other: DiffableItem): Boolean = true

    fun onPrimaryClick() {
        offersFeatureCallbacks.exitSelectionMode()
    }

    fun onSecondaryClick() {
        offersFeatureCallbacks.clearSelection()
    }
}
