/*
 * Supplies a Single that emits an empty offer list on subscription, with no loading step and no
 * error path.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.suppliers.Supplier
import dk.meldenia.coopplus.offers.data.model.Offer
import io.reactivex.Single

internal object EmptyOffersSupplier : Supplier<Single<List<Offer>>> {
    override fun get(): Single<List<Offer>> = Single.just(emptyList())
}
