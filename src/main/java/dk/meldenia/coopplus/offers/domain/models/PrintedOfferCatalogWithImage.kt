/*
 * Display model for one printed catalogue, with a mutable selected flag that sortedAndLabeled
 * sets.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.OfferCatalogue

data class PrintedOfferCatalogWithImage(
    val offerCatalogue: OfferCatalogue,
    val id: String,
    val label: String,
    val imageUrl: String,
    val isCurrentWeek: Boolean,
    val type: PrintedOfferCatalogType
) {
    /**
     * Because it is declared in the body, it stays out of equals, hashCode and toString, and
     * copy() starts it at false.
     */
    var selected = false

    companion object {
        val comparator: Comparator<PrintedOfferCatalogWithImage>
            get() = currentWeekFirst

        private val currentWeekFirst = Comparator<PrintedOfferCatalogWithImage> { o1, o2 ->
            o2.isCurrentWeek.compareTo(o1.isCurrentWeek)
        }
    }
}
