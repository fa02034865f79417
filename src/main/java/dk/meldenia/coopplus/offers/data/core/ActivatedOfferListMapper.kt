/*
 * Wraps the toActivatedOfferItems list extension as an RxJava Function, so a stream of
 * ActivatedOffer lists can be turned into domain items with map.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toActivatedOfferItems
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import io.reactivex.functions.Function

private object ActivatedOfferListMapper : Function<List<ActivatedOffer>, List<ActivatedOfferItem>> {
    override fun apply(it: List<ActivatedOffer>): List<ActivatedOfferItem> = it.toActivatedOfferItems()
}
