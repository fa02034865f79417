/*
 * Adapts the offer types the app uses to ShoppingListRepository. Each add converts an offer to a
 * ShoppingListItem, using the chain, catalogue or page context where the type needs it. It then
 * calls addItemOrIncrement, so adding an offer already on the list raises its count. Removal goes
 * by offer id, and offerItems streams only list entries that carry an offer.
 */
package dk.meldenia.coopplus.offers.data

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.toShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ShoppingListOfferAdapter(private val repository: ShoppingListRepository) {

    /**
     * ignoreElement drops the stored item, so callers only learn success or failure.
     */
    fun addOffer(offer: Offer): Completable = repository.addItemOrIncrement(offer.toShoppingListItem()).ignoreElement()

    fun addOfferForStore(offer: LocalOfferItem, localStoreRetailGroup: RetailGroup): Completable =
        repository.addItemOrIncrement(offer.toShoppingListItem(localStoreRetailGroup)).ignoreElement()

    fun addDomainOffer(offer: DomainOffer): Completable = repository.addItemOrIncrement(offer.toShoppingListItem()).ignoreElement()

    fun addEpaperOffer(offer: EpaperQueryOffer, lir: String): Completable =
        repository.addItemOrIncrement(offer.toShoppingListItem(lir)).ignoreElement()

    /**
     * Unlike the add methods, this returns the stored item so the caller can use it.
     */
    fun epaperToShoppingListItem(hotspot: PagedPublicationHotspot,
                                 catalogue: OfferCatalogue,
                                 catalogId: String,
                                 pageNumber: Int): Single<ShoppingListItem> {

        // A hotspot without an offer fails the Single rather than throwing.
        return if (hotspot.offer == null) {
            Single.error(IllegalStateException("Offer on ePaper is null"))
        } else {
            // The catalogue's retail group becomes the chain, and catalogId and pageNumber are
            // stored with the item.
            return repository.addItemOrIncrement(hotspot.offer.toShoppingListItem(chain = catalogue.retailGroup,
                                                                              catalogId = catalogId,
                                                                              page = pageNumber))
        }
    }

    /**
     * Removal goes by id, which LocalOfferItem and DomainOffer both supply.
     */
    fun removeOffer(offer: LocalOfferItem): Completable = repository.removeOfferItem(offer.id)

    fun removeDomainOffer(offer: DomainOffer): Completable = repository.removeOfferItem(offer.id)

    /**
     * Goes through submitItemBought rather than removeOfferItem.
     */
    fun removeItem(item: ShoppingListItem): Completable = repository.submitItemBought(item)

    /**
     * Each access re-reads the repository stream and keeps only items whose offer is non-null.
     */
    val offerItems: Observable<List<ShoppingListItem>>
        get() = repository.observeItems()
            .map { items -> items.filter { item -> item.offer != null } }

    /**
     * Passes the new setting state through to syncShoppingListNow.
     */
    fun updateOfferSetting(newState: Boolean): Completable {
        return repository.syncShoppingListNow(newState)
    }
}
