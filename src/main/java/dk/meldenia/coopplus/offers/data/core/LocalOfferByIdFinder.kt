/*
 * Returns the first LocalOffer in each emitted list whose id equals the bound id; an empty list or
 * no match throws DataNotFoundException with that id, which fails the Rx stream.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import io.reactivex.functions.Function

private class LocalOfferByIdFinder(private val id: String) : Function<List<LocalOffer>, LocalOffer> {
    override fun apply(offers: List<LocalOffer>): LocalOffer {
        return offers.firstOrNull { it.id == id } ?: throw DataNotFoundException(id)
    }
}
