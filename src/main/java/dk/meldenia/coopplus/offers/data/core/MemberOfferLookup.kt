/*
 * Returns the first member offer item whose id or shopping-list id equals the given id; if none
 * match, it throws DataNotFoundException carrying that id.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.error.exception.DataNotFoundException
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import io.reactivex.functions.Function

internal class MemberOfferLookup(private val id: String): Function<List<MemberOfferItem>, MemberOfferItem> {
    override fun apply(content: List<MemberOfferItem>) = content.firstOrNull {
        it.id == id || it.shoppingListId == id
    } ?: throw DataNotFoundException(id)
}
