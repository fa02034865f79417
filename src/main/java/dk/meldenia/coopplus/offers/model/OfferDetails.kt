package dk.meldenia.coopplus.offers.model

interface OfferDetails {

    val currency: String?
    val discount: Double?
    /**
     * Gravity of the price row's container; 19 is Gravity.CENTER_VERTICAL or Gravity.LEFT.
     */
    val gravity: Int
        get() = 19
    val status: String?
    val expiry: String?
    val code: String?
    val isRedeemable: Boolean
    val isExpired: Boolean
    val isOpen: Boolean
    val isNew: Boolean

    val rating: Double?
    val isRead: Boolean
}
