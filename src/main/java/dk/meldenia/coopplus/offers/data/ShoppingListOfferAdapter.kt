package dk.meldenia.coopplus.offers.data

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.epaperQueryOfferToShoppingListItem
import dk.meldenia.coopplus.offers.localOfferToShoppingListItem
import dk.meldenia.coopplus.offers.offerToShoppingListItem
import dk.meldenia.coopplus.offers.pagedPublicationToShoppingListItem
import dk.meldenia.coopplus.offers.productToShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Converts each kind of offer model to a shopping list item and hands it to the repository.
 */
class ShoppingListOfferAdapter(private val repository: ShoppingListRepository) {

    /**
     * ignoreElement drops the stored item, so callers learn only whether the add succeeded.
     */
    fun addOffer(offer: Offer): Completable = repository.addOfferItem(offerToShoppingListItem(offer)).ignoreElement()

    fun addOfferForStore(offer: LocalOfferItem, localStoreRetailGroup: RetailGroup): Completable =
        repository.addOfferItem(localOfferToShoppingListItem(offer, localGroup = localStoreRetailGroup)).ignoreElement()

    fun addDomainOffer(offer: DomainOffer): Completable = repository.addOfferItem(productToShoppingListItem(offer)).ignoreElement()

    fun addEpaperOffer(offer: EpaperQueryOffer, lir: String): Completable =
        repository.addOfferItem(epaperQueryOfferToShoppingListItem(offer, lir)).ignoreElement()

    fun epaperToShoppingListItem(hotspot: PagedPublicationHotspot,
                                 catalogue: OfferCatalogue,
                                 catalogId: String,
                                 pageNumber: Int): Single<ShoppingListItem> {

        // A hotspot without an offer yields an error instead of adding an item.
        return if (hotspot.offer == null) {
            Single.error(IllegalStateException("Offer on ePaper is null"))
        } else {
            return repository.addOfferItem(pagedPublicationToShoppingListItem(offer = hotspot.offer,
                                                                              group = catalogue.retailGroup,
                                                                              publicationId = catalogId,
                                                                              pageNumber = pageNumber))
        }
    }

    /**
     * Removal goes by id. LocalOfferItem supplies id, while DomainOffer supplies offerId.
     */
    fun removeOffer(offer: LocalOfferItem): Completable = repository.removeOfferItem(offer.id)

    fun removeDomainOffer(offer: DomainOffer): Completable = repository.removeOfferItem(offer.offerId)

    /**
     * The item is marked as bought through the repository rather than removed by id.
     */
    fun removeItem(item: ShoppingListItem): Completable = repository.submitItemBought(item)

    /**
     * Keeps only items linked to an offer. Each read of this property builds a new stream.
     */
    val offerItems: Observable<List<ShoppingListItem>>
        get() = repository.items()
            .map { items -> items.filter { item -> item.offer != null } }

    fun updateOfferSetting(newState: Boolean): Completable {
        return repository.syncShoppingListNow(newState)
    }
}
