/*
 * Gives a BaseOfferRepository the two-list writer shape, passing the stored and incoming offers
 * unchanged to its replace.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.BaseOfferRepository
import dk.meldenia.coopplus.offers.data.model.Offer

internal class OfferStoreWriter(private val repository: BaseOfferRepository) : (List<Offer>, List<Offer>) -> Unit {
    override fun invoke(stored: List<Offer>, incoming: List<Offer>) = repository.replace(stored, incoming)
}
