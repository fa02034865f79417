/*
 * Converts one local offer into a domain item by passing the paired store's chain to
 * toLocalOfferItem; only chain is read from Store, and apply runs once per offer–store pair.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toLocalOfferItem
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.functions.BiFunction

private object LocalOfferStoreCombiner : BiFunction<LocalOffer, Store, LocalOfferItem> {
    override fun apply(offer: LocalOffer, store: Store): LocalOfferItem = offer.toLocalOfferItem(store.chain)
}
