/*
 * Checks id and shoppingListId together and returns the first item where either equals the bound
 * value; an empty list or no hit throws DataNotFoundException carrying that value.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import io.reactivex.functions.Function

private class OfferItemByIdOrCodeLookup(private val id: String) : Function<List<ActivableOfferItem>, ActivableOfferItem> {
    override fun apply(offers: List<ActivableOfferItem>): ActivableOfferItem {
        return offers.firstOrNull { it.id == id || it.shoppingListId == id } ?: throw DataNotFoundException(id)
    }
}
