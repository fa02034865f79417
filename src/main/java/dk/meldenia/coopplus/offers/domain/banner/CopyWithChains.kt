/*
 * Returns a copy of the captured banner with chains replaced by the given list, leaving the
 * captured banner unchanged.
 */
package dk.meldenia.coopplus.offers.domain.banner

import dk.meldenia.coopplus.stores.factory.Chain

import io.reactivex.functions.Function

class CopyWithChains(private val banner: Banner) : Function<List<Chain>, Banner> {
    override fun apply(it: List<Chain>): Banner = banner.copy(chains = it)
}
