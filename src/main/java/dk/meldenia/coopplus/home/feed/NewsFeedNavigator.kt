/*
 * Declares the callbacks that feed items use to request in-app actions, deep links, offers,
 * stores, store offers and URLs.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction

interface NewsFeedNavigator {
    fun onNavigate(action: InAppAction?)
    fun onOpenDeepLink(deepLink: String?)
    fun onOfferClicked(offerId: String)
    fun onStoreOpened(storeId: String?)
    fun onStoreSelected(storeId: String?)
    fun onStoreOffersRequested(kardexId: Long)
    fun onOpenUrl(url: String?)
}
