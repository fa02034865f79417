/*
 * Local offer data with a period, price fields and an optional chain, plus one ordering shared by
 * all lists.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.Instant

data class LocalOfferItem internal constructor(
    val title: String,
    val startDate: Instant,
    val endDate: Instant,
    val activationPeriod: String?,
    val imageUrl: String?,
    val isMainPriceVisible: Boolean,
    val mainPrice: Double?,
    val isPriceDescriptionVisible: Boolean,
    val priceDescription: String?,
    val priceLongDescription: String?,
    val id: String,
    val chain: Chain?
) {
    companion object {
        /**
         * Sorts by startDate, then by id, so offers that start at the same instant still get a
         * fixed order unless their ids are equal too.
         */
        val comparator: Comparator<LocalOfferItem> = compareBy(
            { it.startDate },
            { it.id }
        )
    }
}
