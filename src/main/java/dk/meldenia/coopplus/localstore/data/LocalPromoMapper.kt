/*
 * Turns a LocalPromo response into LocalNewsItems, one per page and in page order. A response with
 * no pages gives an empty list.
 */
package dk.meldenia.coopplus.localstore.data

import dk.meldenia.coopplus.offers.data.model.LocalPromo
import io.reactivex.functions.Function

object LocalPromoMapper : Function<LocalPromo, List<LocalNewsItem>> {
    override fun apply(localPromo: LocalPromo): List<LocalNewsItem> {
        val result = mutableListOf<LocalNewsItem>()
        localPromo.pages.forEach { localPromoEntry -> result.add(LocalNewsItem.from(localPromoEntry)) }
        return result
    }
}
