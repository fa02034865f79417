/*
 * Wraps a LocalOfferFeedItem as a priced offer row. Description HTML, price and price description
 * are read once at construction, formatValidPeriod renders the span from publish to expiry, and
 * performAction navigates and then reports the selection.
 */
package dk.meldenia.coopplus.home.feed.items

import android.text.Spanned
import androidx.core.text.HtmlCompat
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.toLocalDateTime
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.feed.LocalOfferFeedItem
import dk.meldenia.coopplus.home.feed.NewsFeedCallbacks
import dk.meldenia.coopplus.home.feed.NewsFeedNavigator
import io.brivafen.mvvm.recycler.DiffableItem

class PriceOfferFeedItem(
    item: LocalOfferFeedItem,
    stringResources: StringResolver,
    val storeName: String,
    private val listener: NewsFeedNavigator,
    private val trackingInterface: NewsFeedCallbacks
) : BaseFeedItem<LocalOfferFeedItem>(item, stringResources) {
    @get:JvmName("hasText")
    val hasText: Boolean = item.description.isNullOrEmpty().not()
    val formattedText: Spanned = HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    /**
     * Both price fields are null when the item has no in-app action or its values are null.
     */
    val price = item.inAppAction?.values?.price
    val priceDescription = item.inAppAction?.values?.priceDescription

    /**
     * Example: published 3 March and expiring 9 March fills the template with 3, the start's short
     * month, 9 and the expiry's short month; time of day is ignored.
     */
    fun formatValidPeriod(): String {
        val date = item.publishedAt.toLocalDateTime()
        val expiration = item.expiresAt.toLocalDateTime()

        return stringResources.getStringFormatted(R.string.local_offers_valid_period,
                date.dayOfMonth, DateFormats.formatMonthShortFromDateTime(date), expiration.dayOfMonth, DateFormats.formatMonthShortFromDateTime(expiration))
    }

    /**
     * An in-app action takes priority over url, and tracking runs after either branch.
     */
    fun performAction() {
        if (item.hasInAppAction) {
            listener.onNavigate(item.inAppAction)
        } else {
            listener.onOpenDeepLink(item.url)
        }

        trackingInterface.onFeedItemSelected(this)
    }

    override fun hasSameContents(other: DiffableItem) = other is PriceOfferFeedItem && other.item == item

    override fun isSameItem(other: DiffableItem) = other is PriceOfferFeedItem && other.item.id == item.id
}
