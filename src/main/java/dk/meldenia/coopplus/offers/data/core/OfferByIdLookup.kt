/*
 * Returns the first activable offer item whose id or shopping-list id equals the given id; if none
 * match, it throws DataNotFoundException carrying that id.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import io.reactivex.functions.Function

internal class OfferByIdLookup(private val id: String): Function<List<ActivableOfferItem>, ActivableOfferItem> {
    override fun apply(content: List<ActivableOfferItem>) = content.firstOrNull {
        it.id == id || it.shoppingListId == id
    } ?: throw DataNotFoundException(id)
}
