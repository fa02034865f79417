/*
 * Extends the offer data contract with display state: expanded, selected and a refresh hook.
 */
package dk.meldenia.coopplus.offers.base

interface OfferDisplay : OfferInfo {

    val isExpanded: Boolean

    val isSelected: Boolean

    fun refresh()
}
