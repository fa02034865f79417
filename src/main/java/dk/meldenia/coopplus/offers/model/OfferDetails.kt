package dk.meldenia.coopplus.offers.model

interface OfferDetails {

    val currency: String?
    val discount: Double?
    val quantity: Int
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
