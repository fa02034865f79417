/*
 * Identity function that lets flatMapIterable emit each chain of a list as a separate item.
 */
package dk.meldenia.coopplus.offers.domain.banner

import dk.meldenia.coopplus.stores.factory.Chain

import io.reactivex.functions.Function

object ChainsToIterable : Function<List<Chain>, Iterable<Chain>> {
    override fun apply(it: List<Chain>): Iterable<Chain> = it
}
