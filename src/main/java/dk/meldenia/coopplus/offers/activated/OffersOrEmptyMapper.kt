/*
 * Passes the matched activated campaign offers through only while a campaign item is present, and
 * otherwise yields an empty list.
 */
package dk.meldenia.coopplus.offers.activated

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import io.reactivex.functions.Function

object OffersOrEmptyMapper :
    Function<Pair<List<ActivatedOfferWrapper>, Optional<AppKupCampaignItem>>, List<ActivatedOfferWrapper>> {
    override fun apply(it: Pair<List<ActivatedOfferWrapper>, Optional<AppKupCampaignItem>>): List<ActivatedOfferWrapper> {
        val offerWrappers = it.first
        val epaper = it.second

        // With no campaign, the campaign section shows only its header and five placeholders.
        return if (epaper.isPresent) {
            offerWrappers
        } else {
            emptyList()
        }
    }
}
