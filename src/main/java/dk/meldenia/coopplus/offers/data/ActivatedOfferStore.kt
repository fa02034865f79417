/*
 * Declares a BaseDao store for ActivatedOffer rows that adds a lookup by OfferType and removal of
 * every row.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.OfferType

abstract class ActivatedOfferStore : BaseDao<ActivatedOffer>() {
    abstract fun findActivatedOffers(offerType: OfferType): List<ActivatedOffer>

    abstract fun deleteAll()
}
