package dk.meldenia.coopplus.gifts.reward

import dk.meldenia.coopplus.gifts.formatOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.model.OfferDetails

/**
 * Only the price-derived fields vary with the offer; the rest are constants. A null offer gives
 * null expiry, rating and currency, and isNew false.
 */
class RewardOfferUiModel(private val offer: Offer?) :
    OfferDetails {
    override val isAvailable = true
    override val isPromoted = false
    override val subtitle: String? = null
    override val expiry: String?
        get() = offer?.normalPrice?.formatOffer()
    override val rating: Double?
        get() = offer?.price?.value
    override val currency: String?
        get() = offer?.price?.text
    override val isNew: Boolean
        get() = offer?.price != null
    override val isFeatured: Boolean = false
    override val layoutPriority = 17
    override val fallbackPrice: Double? = null
    override val hasDiscount: Boolean = false
    override val badgeText: String? = null
}
