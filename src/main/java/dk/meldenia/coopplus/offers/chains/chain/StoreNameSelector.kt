/*
 * Selects a chain's name as its display text.
 */
package dk.meldenia.coopplus.offers.chains.chain

import dk.meldenia.coopplus.stores.factory.Chain

object StoreNameSelector : (Chain) -> CharSequence {
    override fun invoke(it: Chain): CharSequence {
        return it.name
    }
}
