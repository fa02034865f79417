/*
 * Turns a list of stored offers into domain MemberOfferItem values as an RxJava Function, leaving
 * the conversion to toMemberOfferItems.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toMemberOfferItems
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import io.reactivex.functions.Function

internal object MemberOfferMapping : Function<List<Offer>, List<MemberOfferItem>> {
    override fun apply(it: List<Offer>) = it.toMemberOfferItems()
}
