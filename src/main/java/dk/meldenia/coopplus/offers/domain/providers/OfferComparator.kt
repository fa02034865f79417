/*
 * Orders stamp card offers for display: active offers first, then by larger share of stamps
 * collected, then by later end date.
 */
package dk.meldenia.coopplus.offers.domain.providers

import dk.meldenia.coopplus.offers.domain.models.StampCardOffer

/**
 * Comparator for use with [StampCardOffer]s sorting/priority
 */
object OfferComparator : Comparator<StampCardOffer> {

    private object PrioritySelector : (StampCardOffer) -> Comparable<*> {
        override fun invoke(offer: StampCardOffer): Comparable<*> = offer.isActive
    }

    private object RatioSelector : (StampCardOffer) -> Comparable<*> {
        override fun invoke(offer: StampCardOffer): Comparable<*> {
            // coerceAtLeast(1) prevents division by zero, so 3 collected of 0 required gives 3.0,
            // and 3 of 12 gives 0.25.
            return offer.collectedStamps.toFloat() / offer.requiredStamps.coerceAtLeast(1)
        }
    }

    override fun compare(lhs: StampCardOffer, rhs: StampCardOffer): Int {
        return compareValuesBy(rhs, lhs, PrioritySelector, RatioSelector, { it.endDate })
    }
}
