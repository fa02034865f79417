/*
 * Loads every chain from StoresRepository, keeps the ones whose ids were requested and sorts them
 * by ascending rank.
 */
package dk.meldenia.coopplus.stores.factory

import io.reactivex.functions.Function
import io.reactivex.Single

class ChainRepository(private val storesRepository: StoresRepository) {
    /**
     * Requested ids with no matching chain are skipped without error. An empty chainIds gives an
     * empty list.
     */
    fun getChains(chainIds: Collection<String>): Single<List<Chain>> =
        storesRepository.getChains().map(ChainFilter(chainIds))

    private class ChainFilter(private val chainIds: Collection<String>) : Function<List<Chain>, List<Chain>> {
        override fun apply(chains: List<Chain>) = chains.filter { chainIds.contains(it.id) }
            .sortedWith(RankComparator())

        internal class RankComparator : Comparator<Chain> {
            // Lower rank comes first. The sort is stable, so chains with equal rank keep the
            // repository's order.
            override fun compare(o1: Chain, o2: Chain) = compareValues(o1.rank, o2.rank)
        }
    }
}
