/*
 * Presents BaseOfferRepository.replace as a two-list Kotlin function, forwarding both arguments
 * unchanged and in order.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.BaseOfferRepository
import dk.meldenia.coopplus.offers.data.model.Offer

private class OfferReplaceReference(private val receiver: BaseOfferRepository) : Function2<List<Offer>, List<Offer>, Unit> {
    override operator fun invoke(p1: List<Offer>, p2: List<Offer>) = receiver.replace(p1, p2)
}
