/*
 * Callbacks invoked from the news feed when a geo store offer or a feed item is selected.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.home.feed.items.BaseFeedItem
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer

interface NewsFeedCallbacks {

    fun onOfferSelected(offer: GeoStoreOffer)

    fun onFeedItemSelected(item: BaseFeedItem<out FeedItem>)

}
