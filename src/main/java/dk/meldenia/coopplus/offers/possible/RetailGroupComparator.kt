/*
 * Orders offers ascending by their retail group's sortOrder, for example 1 before 3.
 */
package dk.meldenia.coopplus.offers.possible

import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer

class RetailGroupComparator : Comparator<EpaperQueryOffer> {
    override fun compare(o1: EpaperQueryOffer, o2: EpaperQueryOffer): Int = compareValues(o1.getRetailGroup().sortOrder, o2.getRetailGroup().sortOrder)
}
