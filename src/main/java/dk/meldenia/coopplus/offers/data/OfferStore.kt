/*
 * Base store that assembles an Offer from two abstract lookups keyed by the same id: the offer
 * itself and its image URLs.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.database.dao.BaseDao
import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.data.model.Offer

abstract class OfferStore<T> : BaseDao<T>() {
    fun findOfferWithImages(offerId: String): Offer? {
        // Returns null without querying images when no offer has this id.
        val offer = loadOffer(offerId) ?: return null
        return offer.copy(imageUrls = loadImageUrls(offerId))
    }

    protected abstract fun loadOffer(id: String): Offer?

    protected abstract fun loadAllOffers(): List<Offer>

    protected abstract fun loadImageUrls(offerId: String): List<ImageUrl>
}
