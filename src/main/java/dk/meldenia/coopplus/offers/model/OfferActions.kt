package dk.meldenia.coopplus.offers.model

/**
 * Implementers must also supply every OfferState member that has no default.
 */
interface OfferActions : OfferState {

    val isEnabled: Boolean
    val isExpanded: Boolean
    val isSelected: Boolean
    val caption: String

    fun dismiss()

    fun refresh()
}
