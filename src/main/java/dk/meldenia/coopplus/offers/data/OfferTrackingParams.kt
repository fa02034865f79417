/*
 * Adds counts of activated offers from the repository to tracking parameters.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.offers.data.core.OffersRepository

class OfferTrackingParams(
    private val offerRepository: OffersRepository
) : ExtraParamsProvider {
    /**
     * Builds a new map on every read and sets each key only when the repository returns a non-null
     * value, so with both null the map is empty.
     */
    override val extraParams: Map<String, String> get() = mutableMapOf<String, String>().apply {
        offerRepository.getActivatedOffersCount()?.let { token -> set("coop.activatedOffers", token) }
        offerRepository.getActivatedOffersKupCount()?.let { timestamp -> set("coop.activatedOffersKup", timestamp) }
    }
}
