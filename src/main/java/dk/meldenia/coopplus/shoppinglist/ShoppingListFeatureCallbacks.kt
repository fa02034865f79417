package dk.meldenia.coopplus.shoppinglist

import dk.meldenia.coopplus.core.store.OfferCatalogue

/**
 * Actions the shopping list delegates to its host. Items and lists are addressed by string ids.
 */
interface ShoppingListFeatureCallbacks {
    fun hasPendingChanges(): Boolean

    fun openProduct(productId: String)
    fun addItem(name: String, unitType: String, quantity: Int)
    fun deleteItem(itemId: String)
    fun setItemChecked(itemId: String, checked: Boolean)
    fun setAllItemsChecked(listId: String, checked: Boolean)
    fun showItemError(itemId: String)
    fun addOffers(offers: OfferCatalogue?, listId: String, count: Int)

    fun isFeatureEnabled(): Boolean
    fun openSearch(query: String, lir: String, requestCode: Int)
    fun openEpaperOffer(catalogue: OfferCatalogue, catId: String, catPage: Int)
    fun openMemberOffer(offerId: String)
    fun openLocalOffer(offerId: String)
    fun openPersonalOffer(offerId: String, fromShoppingList: Boolean)
    fun openCampaignOffer(offerId: String, fromShoppingList: Boolean)
    fun openReward(rewardId: String)
}
