/*
 * Combines the summary, display and details contracts with brand, price and status fields;
 * optional members default to empty strings, null or false, so implementers supply only the rest.
 */
package dk.meldenia.coopplus.offers.model

interface OfferState : OfferSummary, OfferDisplay, OfferDetails {

    val brand: String
    val title: String
    val category: String?
        get() = null
    val price2: String
    val deepLink: String
        get() = ""
    val isBookmarked: Boolean
        get() = false
    val badgeCount: Int
    val imageUrl4: String?
        get() = null
    val isActive: Boolean
    val isPromoted: Boolean
        get() = false
    val detail: String
        get() = ""
}
