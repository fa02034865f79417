/*
 * Wraps toActivableOfferItems as an RxJava Function, so each emitted list of raw Offer values
 * becomes a list of ActivableOfferItem in one call.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toActivableOfferItems
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import io.reactivex.functions.Function

private object OfferListMapper : Function<List<Offer>, List<ActivableOfferItem>> {
    override fun apply(it: List<Offer>): List<ActivableOfferItem> = it.toActivableOfferItems()
}
