/*
 * Orders subscription steps by amount, with null amounts first; any other element type fails at
 * the cast.
 */
package dk.meldenia.coopplus.prime.overview

import dk.meldenia.coopplus.prime.data.PrimeSubscriptionStep

class ValueComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T) = compareValues(
        (left as PrimeSubscriptionStep).amount,
        (right as PrimeSubscriptionStep).amount
    )
}
