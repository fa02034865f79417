package dk.meldenia.coopplus.offers.model

/**
 * A list row with a header (caption), a favourite/activation toggle and an info text. These are
 * the members the offer_favourite_item binding reads. Implementers must also supply every
 * OfferState member that has no default.
 */
interface OfferActions : OfferState {

    /** Whether the favourite/activation buttons are shown at all. */
    val isActivationEnabled: Boolean
    /** Whether the caption header above the card is shown. */
    val isTitleVisible: Boolean
        get() = caption.isNotEmpty()
    val isInfoTextVisible: Boolean
    /** Whether the offer is on the shopping list (the activated button shows instead of the inactive one). */
    val isActivated: Boolean
    val caption: String

    fun openDetails()

    fun toggleActivation()
}
