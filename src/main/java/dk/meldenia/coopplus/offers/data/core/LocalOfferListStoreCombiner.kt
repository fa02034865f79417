/*
 * Pairs a list of local offers with a store and converts the offers to domain items by passing the
 * store's chain to toLocalOfferItems; only chain is read from Store, and apply runs once per
 * paired emission.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.mappers.toLocalOfferItems
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.functions.BiFunction

private object LocalOfferListStoreCombiner : BiFunction<List<LocalOffer>, Store, List<LocalOfferItem>> {
    override fun apply(offers: List<LocalOffer>, store: Store): List<LocalOfferItem> = offers.toLocalOfferItems(store.chain)
}
