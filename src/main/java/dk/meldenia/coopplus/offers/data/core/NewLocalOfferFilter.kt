/*
 * Filter predicate that keeps an AvailableNewLocalOffer only when its wrapped offer's
 * newLocalOffers flag is true.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.model.AvailableNewLocalOffer
import io.reactivex.functions.Function

private object NewLocalOfferFilter: Function<AvailableNewLocalOffer, Boolean> {
    override fun apply(it: AvailableNewLocalOffer): Boolean = it.offer.newLocalOffers
}
