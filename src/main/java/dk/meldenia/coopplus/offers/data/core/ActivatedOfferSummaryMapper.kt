/*
 * Turns a list of stored activated offers into domain ActivatedOfferItem values as an RxJava
 * Function, leaving the conversion to the toActivatedOfferItems extension.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toActivatedOfferItems
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import io.reactivex.functions.Function

internal object ActivatedOfferSummaryMapper : Function<List<ActivatedOffer>, List<ActivatedOfferItem>> {
    override fun apply(it: List<ActivatedOffer>) = it.toActivatedOfferItems()
}
