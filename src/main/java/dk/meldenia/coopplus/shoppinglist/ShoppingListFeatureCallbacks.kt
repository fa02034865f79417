/*
 * Declares what the shopping list asks of its host: whether the feature is enabled, and how to
 * open member, local, personal, campaign and e-paper offers, rewards and a search.
 */
package dk.meldenia.coopplus.shoppinglist

import dk.meldenia.coopplus.core.store.OfferCatalogue

interface ShoppingListFeatureCallbacks {
    fun isFeatureEnabled(): Boolean

    fun openMemberOffer(offerId: String)
    fun openSearch(query: String, lir: String, requestCode: Int)
    fun openLocalOffer(offerId: String)
    fun openPersonalOffer(offerId: String, fromShoppingList: Boolean)
    fun openCampaignOffer(offerId: String, fromShoppingList: Boolean)
    fun openReward(rewardId: String)
    fun openEpaperOffer(catalogue: OfferCatalogue, catId: String, catPage: Int)
}
