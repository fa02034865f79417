/*
 * Adapts a possibly null Offer to OfferDetails for the reward screen. Expiry, rating, currency and
 * isNew come from the offer's prices, and every other field is fixed to a constant.
 */
package dk.meldenia.coopplus.gifts.reward

import dk.meldenia.coopplus.gifts.formatOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.model.OfferDetails

class RewardOfferUiModel(private val offer: Offer?) :
    OfferDetails {
    override val isRedeemable = true
    override val isExpired = false
    override val status: String? = null
    override val expiry: String?
        get() = offer?.normalPrice?.let { formatOffer(it) }
    override val rating: Double?
        get() = offer?.price?.value
    override val currency: String?
        get() = offer?.price?.text
    /**
     * A null offer or a null price gives false, and any non-null price gives true.
     */
    override val isNew: Boolean
        get() = offer?.price != null
    override val isOpen: Boolean = false
    override val gravity = 17
    override val discount: Double? = null
    override val isRead: Boolean = false
    override val code: String? = null
}
