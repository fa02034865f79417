/*
 * Turns a list of stored offers into domain ActivableOfferItem values as an RxJava Function,
 * leaving the conversion to toActivableOfferItems.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toActivableOfferItems
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import io.reactivex.functions.Function

internal object OfferSummaryMapper : Function<List<Offer>, List<ActivableOfferItem>> {
    override fun apply(it: List<Offer>) = it.toActivableOfferItems()
}
