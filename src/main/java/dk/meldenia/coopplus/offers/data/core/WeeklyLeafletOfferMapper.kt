/*
 * Maps each emitted list of WeeklyLeafletOffer to LeafletOfferPublication values through
 * toLeafletOfferPublications, packaged as an RxJava Function for use with map; all conversion
 * rules live in that extension.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toLeafletOfferPublications
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer
import dk.meldenia.coopplus.offers.domain.models.LeafletOfferPublication
import io.reactivex.functions.Function

private object WeeklyLeafletOfferMapper : Function<List<WeeklyLeafletOffer>, List<LeafletOfferPublication>> {
    override fun apply(it: List<WeeklyLeafletOffer>): List<LeafletOfferPublication> = it.toLeafletOfferPublications()
}
