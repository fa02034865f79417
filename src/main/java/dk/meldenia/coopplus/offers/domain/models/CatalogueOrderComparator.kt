/*
 * Orders pairs of chain and catalogue list by the chain alone and never reads the lists; with a
 * null catalogue every pair falls through to rank order.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.stores.factory.Chain

// The given chain sorts first, the others by rank
class CatalogueOrderComparator(
    private val catalogue: Chain?
) : Comparator<Pair<Chain, List<PrintedOfferCatalogWithImage>>> {
    override fun compare(
        o1: Pair<Chain, List<PrintedOfferCatalogWithImage>>,
        o2: Pair<Chain, List<PrintedOfferCatalogWithImage>>
    ): Int {
        val chain1 = o1.first
        val chain2 = o2.first

        return when {
            chain1 == chain2 -> 0
            // These branches need the other chain to differ from the catalogue; if the catalogue
            // is null neither applies, so chains of rank 2 and 5 give a negative result.
            catalogue != null && chain1 == catalogue && chain2 != catalogue -> -1
            catalogue != null && chain1 != catalogue && chain2 == catalogue -> 1
            else -> o1.first.rank.compareTo(o2.first.rank)
        }
    }
}
