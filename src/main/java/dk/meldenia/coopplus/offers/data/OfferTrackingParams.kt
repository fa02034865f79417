package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.offers.data.core.OffersRepository

class OfferTrackingParams(
    private val offerRepository: OffersRepository
) : ExtraParamsProvider {
    /**
     * A fresh map on every call. A key is left out while its repository value is null, so the map
     * may be empty.
     */
    override fun getExtraParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        offerRepository.syncToken?.let { token -> set("coop.activatedOffers", token) }
        offerRepository.syncTimestamp?.let { timestamp -> set("coop.activatedOffersKup", timestamp) }
    }
}
