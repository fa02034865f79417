/*
 * Pairs one local offer with a store; unlike its neighbours, it has no Gson key annotations.
 */
package dk.meldenia.coopplus.offers.data.model

import dk.meldenia.coopplus.stores.factory.Store

data class GeoStoreOffer(
    val localOffer: LocalOffer,
    val store: Store
)
