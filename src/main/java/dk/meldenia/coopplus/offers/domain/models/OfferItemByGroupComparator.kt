package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup
import java.util.Comparator

class OfferItemByGroupComparator(
    private val preferredRetailGroup: RetailGroup?
) : Comparator<DomainOffer> {

    override fun compare(o1: DomainOffer, o2: DomainOffer): Int {
        return when {
            // The same offer compares as 0; chain rank orders offers within and across groups
            // once the preferred group has been placed first.
            o1 === o2 -> 0

            preferredRetailGroup != null && o1.retailGroup == preferredRetailGroup &&
                    o2.retailGroup != preferredRetailGroup -> -1

            preferredRetailGroup != null && o1.retailGroup != preferredRetailGroup &&
                    o2.retailGroup == preferredRetailGroup -> 1

            o1.catalogue == null && o2.catalogue == null -> 0

            // Offers with a chain sort before those without, and lower rank comes first.
            o1.catalogue != null && o2.catalogue == null -> -1

            o1.catalogue == null && o2.catalogue != null -> 1

            else -> o1.catalogue!!.rank.compareTo(o2.catalogue!!.rank)
        }
    }
}
