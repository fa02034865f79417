/*
 * Looks up an item by a single key that may be either its id or its shoppingListId, returning the
 * first match in list order; no match throws DataNotFoundException.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import io.reactivex.functions.Function

private class OfferItemByIdOrCodeFinder(private val id: String) : Function<List<ActivableOfferItem>, ActivableOfferItem> {
    override fun apply(offers: List<ActivableOfferItem>): ActivableOfferItem {
        return offers.firstOrNull { it.id == id || it.shoppingListId == id } ?: throw DataNotFoundException(id)
    }
}
