/*
 * Predicate that keeps a chain only when its id appears exactly, case-sensitively, in the banner's
 * chainIds.
 */
package dk.meldenia.coopplus.offers.domain.banner

import dk.meldenia.coopplus.stores.factory.Chain

import io.reactivex.functions.Predicate

class ChainIdFilter(private val banner: Banner) : Predicate<Chain> {
    override fun test(it: Chain): Boolean = banner.chainIds.contains(it.id)
}
