package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType

/**
 * Abstract [OfferStore] wrapping saving and deletion of images linked to an [Offer].
 */
abstract class BaseOfferRepository : OfferStore<Offer>() {

    /**
     * Return all offers of the given [type].
     */
    protected abstract fun loadByType(type: OfferType): List<Offer>

    /**
     * Insert [data] and [imageUrls].
     */
    protected abstract fun insertWithImages(data: Offer, imageUrls: List<ImageUrl>)

    /**
     * Delete [imageUrls] and [data].
     */
    protected abstract fun deleteWithImages(imageUrls: List<ImageUrl>, data: Offer)

    /**
     * Each offer's imageUrls are reloaded by id, so this makes one loadImageUrls call per offer.
     */
    open fun getOffersByType(type: OfferType): List<Offer> = loadByType(type).map { offer ->
        offer.copy(imageUrls = loadImageUrls(offer.id))
    }

    /**
     * Every image's offerId is overwritten with the offer id, whatever key it arrived with.
     */
    override fun save(data: Offer) =
        insertWithImages(data, data.imageUrls.map { it.copy(offerId = data.id) })

    override fun loadAll(): List<Offer> = loadAllOffers().map { offer ->
        offer.copy(imageUrls = loadImageUrls(offer.id))
    }

    override fun saveAll(data: List<Offer>) {
        data.forEach { save(it) }
    }

    /**
     * Keys are rewritten exactly as in save, so deletion targets the images saved with this offer.
     */
    override fun delete(data: Offer) =
        deleteWithImages(data.imageUrls.map { it.copy(offerId = data.id) }, data)

    override fun delete(data: List<Offer>) {
        data.forEach { delete(it) }
    }

    abstract fun deleteAll()

}
