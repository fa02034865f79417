/*
 * Describes the selection state and actions of an offers list: reading the selected IDs, replacing
 * or clearing them, selecting all and leaving selection mode.
 */
package dk.meldenia.coopplus.offers.analytics

interface OfferSelectionActions {
    val selectedOfferId: String?
    fun setSelectedOfferIds(selectedOfferIds: Collection<String>)
    fun clearSelection()
    fun isSelectionActive(): Boolean
    fun exitSelectionMode()
    val selectedOfferIdsList: Collection<String>?
    fun onRetailSelectorClick(selectedGroupIds: Collection<String>, allGroupIds: Collection<String> = emptySet())
    fun selectAllOffers()
}
