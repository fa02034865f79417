/*
 * Feed row for a store offer, built directly on DiffableItem rather than BaseFeedItem. The thanked
 * flag picks both the button label and the navigator call a tap makes, and every tap ends by
 * reporting the offer to tracking.
 */
package dk.meldenia.coopplus.home.feed.items

import android.net.Uri
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.feed.NewsFeedCallbacks
import dk.meldenia.coopplus.home.feed.NewsFeedNavigator
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import io.brivafen.mvvm.recycler.DiffableItem

class OfferFeedItem(
    val offer: GeoStoreOffer,
    @get:JvmName("isThanked") val thanked: Boolean,
    stringResources: StringResolver,
    private val listener: NewsFeedNavigator,
    private val trackingInterface: NewsFeedCallbacks
) : DiffableItem {

    /**
     * Null when the store chain has no logo URL.
     */
    val uri = offer.store.chain.logoUrl?.let(Uri::parse)
    val buttonText = stringResources.getString(if (thanked) R.string.button_yes_thanks else R.string.home_feed_see_offer)

    /**
     * Content match uses only the local offer id, while isSameItem below needs full offer equality
     * and the same thanked flag.
     */
    override fun hasSameContents(other: DiffableItem) = other is OfferFeedItem && other.offer.localOffer.id == offer.localOffer.id

    override fun isSameItem(other: DiffableItem) = other is OfferFeedItem && other.offer == offer && other.thanked == thanked

    fun performAction() {
        if (thanked) {
            listener.onStoreOffersRequested(offer.store.kardexId)
        } else {
            listener.onOfferClicked(offer.localOffer.id)
        }

        trackingInterface.onOfferSelected(offer)
    }
}
