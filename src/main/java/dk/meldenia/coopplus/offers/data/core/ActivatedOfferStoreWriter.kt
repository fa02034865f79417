/*
 * Gives an ActivatedOfferStore the same two-list writer shape as the DAO writers, passing stored
 * and incoming activated offers unchanged to its replace.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.ActivatedOfferStore
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer

internal class ActivatedOfferStoreWriter(private val store: ActivatedOfferStore) : (List<ActivatedOffer>, List<ActivatedOffer>) -> Unit {
    override fun invoke(stored: List<ActivatedOffer>, incoming: List<ActivatedOffer>) = store.replace(stored, incoming)
}
